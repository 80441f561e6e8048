/*
 * Holds the digits of a PIN being typed and exposes a Compose State<PinPadState> whose filled
 * count tracks them. The state's number and delete callbacks route into handleNumber and
 * tryToDeleteNumber. Once pinLength digits are entered, handlePin receives them as chars. Further
 * digits are ignored until clear() empties the list.
 */
package app.pinpad

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.util.toPinDigit

class PinPad2(
    private val pinLength: Int,
    onFingerPrintClick: (() -> Unit)? = null,
    private val handlePin: (CharArray) -> Unit
) {
    private val enteredNumbers = mutableListOf<Int>()

    private val state = mutableStateOf(
        PinPadState(
            length = pinLength,
            filled = 0,
            error = false,
            onFingerPrintClick = onFingerPrintClick,
            onNumberButtonClick = { handleNumber(it) },
            onDeleteClick = { tryToDeleteNumber() }
        )
    )

    private fun handleNumber(number: Int) {
        if (enteredNumbers.size < pinLength) {
            enteredNumbers.add(number)
            updateState()
            if (enteredNumbers.size == pinLength) {
                // With pinLength 4, the fourth digit sets filled to 4 before handlePin runs, and a
                // fifth digit is dropped by the size check.
                handlePin(enteredNumbers.map { it.toPinDigit() }.toCharArray())
            }
        }
    }

    private fun tryToDeleteNumber() {
        // Delete on an empty entry does nothing, so filled never goes below zero.
        if (enteredNumbers.isNotEmpty()) {
            enteredNumbers.removeLast()
            updateState()
        }
    }

    private fun updateState() {
        state.value = state.value.copy(filled = enteredNumbers.size)
    }

    fun clear() {
        enteredNumbers.clear()
        updateState()
    }

    fun hideIndicator() {
        // Removing the fingerprint callback from the state is the only change this call makes.
        state.value = state.value.copy(
            onFingerPrintClick = null
        )
    }


    fun setOnFingerPrintClick(onFingerPrintClick: () -> Unit) {
        state.value = state.value.copy(
            onFingerPrintClick = onFingerPrintClick
        )
    }

    fun getState(): State<PinPadState> = state

    fun setFingerprintEnabled(enabled: Boolean) {
        state.value = state.value.copy(
            error = enabled
        )
    }
}
