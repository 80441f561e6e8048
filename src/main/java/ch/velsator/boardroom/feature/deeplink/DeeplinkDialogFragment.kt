/*
 * Shows a non-cancelable waiting dialog while a deeplink is being resolved. Its only exit is the
 * cancel button, which calls cancel on deeplinkHandler. On each resume it looks up the dialog's
 * icon view and starts a rotating animation on it. If the icon view cannot be found, it logs an
 * error instead.
 */
package ch.velsator.boardroom.feature.deeplink

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.app.Dialog
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.core.base.BaseFragment2
import ch.velsator.boardroom.R
import app.deeplink.DeeplinkRouter
import timber.log.Timber

class DeeplinkDialogFragment : BaseFragment2() {

    /**
     * Must be assigned before the cancel button is tapped; otherwise reading this lateinit
     * property throws.
     */
    lateinit var deeplinkHandler: DeeplinkRouter

    override fun isCancelable(): Boolean {
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext(), R.style.Theme_Boardroom_DialogAlert)
            .setIcon(R.drawable.agenda_logo_rotating)
            .setTitle(R.string.dialog_capancelable_title)
            .setMessage(R.string.label_please_wait)
            .setCancelable(false)
            .setNegativeButton(R.string.button_cancel) { _, _ -> deeplinkHandler.cancel() }
            .create()
    }

    override fun onResume() {
        super.onResume()

        // A local copy lets the nullable dialog property be read only once.
        val dialog = dialog
        val dialogLogo = dialog?.findViewById<ImageView>(android.R.id.icon)
        if (dialogLogo != null) {
            dialogLogo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate))
        } else {
            Timber.e("Can't find icon to start animation on dialog")
        }
    }
}
