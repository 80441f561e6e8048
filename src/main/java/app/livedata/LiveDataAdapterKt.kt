/*
 * Exposes a LiveData as Compose State by observing it with the composition's lifecycle owner, and
 * removes the observer when the effect is disposed.
 */
package app.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

@Composable
fun <T : Any> LiveData<T>.observeAsState(): State<T?> {
    // The current value is passed as the fallback, so a LiveData that has never been set starts as
    // null.
    return observeWithInitial(liveData = this, initial = value)
}

@Composable
fun <T : Any> observeWithInitial(
    liveData: LiveData<T>,
    initial: T?
): State<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Start from the current value once the LiveData has been set, otherwise from the given initial value.
    val state = remember { mutableStateOf(if (liveData.isInitialized) liveData.value else initial) }
    // The effect is keyed on both liveData and lifecycleOwner, so a change to either re-registers
    // the observer while the remembered state persists.
    DisposableEffect(liveData, lifecycleOwner) {
        val observer = Observer<T> { value -> state.value = value }
        liveData.observe(lifecycleOwner, observer)
        onDispose { liveData.removeObserver(observer) }
    }
    return state
}
