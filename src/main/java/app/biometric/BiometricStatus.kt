/*
 * The three outcomes of the strong-biometric check in BiometricAvailability.
 */
package app.biometric

sealed class BiometricStatus {
    object Unavailable : BiometricStatus()
    object NotEnrolled : BiometricStatus()
    object Available : BiometricStatus()
}
