/*
 * Builds the biometric prompt settings, choosing the enrollment or login title from the same
 * isEncrypt flag used for the cipher mode, with confirmation required and a cancel button.
 */
package app.biometric

import android.content.Context
import ch.velsator.boardroom.R
import androidx.biometric.BiometricPrompt

class PromptInfoFactory(private val context: Context) {

    fun buildPromptInfo(isEncrypt: Boolean): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setAllowedAuthenticators(15)
            .setConfirmationRequired(true)
            .setTitle(
                context.getString(
                    if (isEncrypt) R.string.fingerprint_dialog_title_enroll else R.string.fingerprint_dialog_title_login
                )
            )
            .setNegativeButtonText(context.getString(R.string.action_cancel))
            .build()

}
