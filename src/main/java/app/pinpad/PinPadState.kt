/*
 * Immutable snapshot of PIN entry progress, the error flag and the pad callbacks.
 */
package app.pinpad

data class PinPadState(
    val length: Int,
    val filled: Int,
    val error: Boolean,
    val onFingerPrintClick: (() -> Unit)?,
    val onNumberButtonClick: (number: Int) -> Unit,
    val onDeleteClick: () -> Unit,
)
