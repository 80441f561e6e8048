/*
 * Keeps one untyped value in a StateFlow within a view model; assigning a value different from the
 * current one updates collectors.
 */
package state

import app.core.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder(value: Any? = null) : BaseViewModel() {
    val state: MutableStateFlow<Any?> = MutableStateFlow(value)
    var value: Any?
        get() = state.value
        set(newValue) {
            state.value = newValue
        }
}
