package app.biometric

import android.content.Context
import p.f_2

class PromptInfoFactory(private val context: Context) {

    /**
     * The title resource depends on isEncrypt. Every other prompt setting is fixed.
     */
    fun buildPromptInfo(isEncrypt: Boolean): f_2.d_2 =
        f_2.d_2.a_2()
            .b(15)
            .c(true)
            .e(
                context.getString(
                    if (isEncrypt) R.string.fingerprint_dialog_title_login else R.string.fingerprint_dialog_title_enroll
                )
            )
            .d(context.getString(R.string.action_cancel))
            .a()

}
