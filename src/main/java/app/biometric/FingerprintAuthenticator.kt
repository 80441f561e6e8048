/*
 * Runs a biometric prompt bound to a Keystore cipher and, on success, either encrypts and stores
 * the active data key (isEncrypt true) or decrypts it and starts the session. authenticate
 * prepares the key and cipher, then shows the prompt built by createBiometricPrompt. The outcome
 * reaches the caller through isEnrolled. The same isEncrypt flag drives both the cipher mode and
 * the success branch, so the two always agree.
 */
package app.biometric

import android.content.Context
import ch.velsator.boardroom.R
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.session.SessionManager
import java.util.concurrent.Executor
import androidx.biometric.BiometricPrompt
import timber.log.Timber

class FingerprintAuthenticator(
    private val context: Context,
    private val dismissFingerPrint: FingerprintReset,
    private val appLock: SessionManager,
    private val fingerprintKeyManager: FingerprintKeyManager,
    private val preparePromptInfo: PromptInfoFactory,
    private val biometric: BiometricAvailability
) {

    /**
     * Prompt callbacks arrive on the main thread through this executor, so the Toasts and
     * isEnrolled run there.
     */
    private val mainExecutor: Executor = ContextCompat.getMainExecutor(context)

    private fun createBiometricPrompt(
        host: Fragment,
        isEncrypt: Boolean,
        isEnrolled: (Boolean) -> Unit
    ): BiometricPrompt =
        BiometricPrompt(
            host,
            mainExecutor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Timber.w("Fingerprint authentication error: $errString, code: $errorCode")
                    // Error codes map to three user messages. Any other code shows no Toast, but
                    // isEnrolled(false) is still reported for every error.
                    when (errorCode) {
                        1, 8, 11, 12 -> context.getString(R.string.fingerprint_error_not_available)
                        2, 3, 4, 14 -> context.getString(R.string.fingerprint_error_generic)
                        7, 9 -> context.getString(R.string.fingerprint_error_too_many_attempts)
                        else -> null
                    }?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                    isEnrolled(false)
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    // A rejected finger only shows a Toast. The prompt stays open and isEnrolled
                    // is not called, so the user can retry.
                    Toast.makeText(context, R.string.fingerprint_failure, Toast.LENGTH_SHORT).show()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // If the result carries no cipher, nothing is stored or decrypted, yet
                    // isEnrolled(true) is still reported.
                    result.cryptoObject?.cipher?.let {
                        when (isEncrypt) {
                            true -> fingerprintKeyManager.encryptAndStore(it)
                            else -> {
                                // The data key is decrypted and promoted before the session is
                                // marked started.
                                fingerprintKeyManager.decryptStoredData(it)
                                appLock.markSessionStarted()
                            }
                        }
                        biometric.markUpdateProposed()
                    }
                    isEnrolled(true)
                }
            }
        )

    fun authenticate(host: Fragment, isEncrypt: Boolean, isEnrolled: (Boolean) -> Unit) {
        try {
            // The key is generated only when the Keystore lacks it. getCipher then initialises it
            // for encryption, or for decryption with the stored IV.
            fingerprintKeyManager.createKey()
            val cipher = fingerprintKeyManager.getCipher(isEncrypt)
            createBiometricPrompt(host, isEncrypt, isEnrolled).authenticate(
                preparePromptInfo.buildPromptInfo(isEncrypt), BiometricPrompt.CryptoObject(cipher)
            )
        } catch (e: KeyPermanentlyInvalidatedException) {
            // Reached when the key was invalidated, such as by a new biometric enrollment. The
            // fingerprint setup is reset and isEnrolled is not called on this path.
            Toast.makeText(context, R.string.fingerprint_keys_invalidated, Toast.LENGTH_SHORT)
                .show()
            dismissFingerPrint.resetFingerprint()
        }
    }

}
