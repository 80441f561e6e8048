package testing

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** Observes this LiveData and idles the main looper until its value meets [until] (10 s at most). */
fun <T> LiveData<T>.await(until: (T) -> Boolean = { true }): T {
    var value: T? = null
    observeForever { value = it }
    val deadline = System.currentTimeMillis() + 10_000
    while ((value == null || !until(value!!)) && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return value!!
}
