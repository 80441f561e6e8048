/*
 * A property delegate that builds its value per owning object on first read and holds it only
 * weakly. If the garbage collector reclaims the value, the next read calls the initializer again.
 */
package app.util2

import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.reflect.KProperty

class WeakLazy<T>(private val initializer: (Any?) -> T) {

    /**
     * Keys are weak, so an owner's entry disappears once the owner is collected.
     */
    private val weakValueMap = WeakHashMap<Any?, WeakReference<T>>()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val current: WeakReference<T>? = weakValueMap[thisRef]
        val cached = current?.get()
        return when {
            cached != null -> cached
            else -> initializer(thisRef).also { setValue(thisRef, property, it) }
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        weakValueMap[thisRef] = WeakReference(value)
    }
}
