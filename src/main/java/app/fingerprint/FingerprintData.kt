/*
 * Pairs the current fingerprint setting with a callback that receives the new switch state.
 */
package app.fingerprint

data class FingerprintData(
    val isFingerprintAlreadyEnabled: Boolean,
    val onFingerprintSwitch: (Boolean) -> Unit
)
