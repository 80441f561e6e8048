package app.ui.resources

/**
 * A mutable (editable) implementation of [ViewModelExtras] that copies and stores information
 * from another [ViewModelExtras] instance and allows overriding values for those keys by calling
 * [set].
 */
public class MutableExtras : ViewModelExtras {

    /**
     * Creates a copy of the extras from another instance of [ViewModelExtras] that
     * can be updated via [set].
     *
     * @param initialExtras the information to copy
     */
    public constructor(initialExtras: ViewModelExtras = ViewModelExtras.EmptyExtras) {
        map += initialExtras.map
    }

    override fun <T : Any> get(key: ViewModelExtras.Key2<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * Sets the value for a key. If the key wasn't previously set, it will add the key with
     * its associated value to the extras.
     *
     * If the key was previously set, its value is replaced by [t].
     *
     * @param key The key to set.
     * @param t the value to associate with the key
     */
    public operator fun <T : Any> set(key: Key2<T>, t: T?) {
        map[key] = t
    }
}
