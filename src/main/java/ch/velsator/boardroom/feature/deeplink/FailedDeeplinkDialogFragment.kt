/*
 * Shows a non-cancelable error dialog for a deeplink that could not be opened. The title and
 * message are chosen from the ItemNotFoundError carried in the navigation arguments. The only
 * button dismisses the dialog.
 */
package ch.velsator.boardroom.feature.deeplink

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.app.Dialog
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.core.base.BaseFragment2
import ch.velsator.boardroom.R
import app.deeplink.FailedDeeplinkDialogFragmentArgs

class FailedDeeplinkDialogFragment : BaseFragment2() {

    /**
     * The navigation arguments, read lazily, supply the error that selects both texts.
     */
    private val viewModel by navArgs<FailedDeeplinkDialogFragmentArgs>()

    override fun isCancelable(): Boolean {
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext(), R.style.Theme_Boardroom_DialogAlert)
            .setIcon(R.drawable.agenda_logo)
            .setTitle(when (viewModel.error) {
                // Both access errors share the permission title, while GENERAL_ERROR falls through
                // to the generic error title.
                ItemNotFoundError.NO_ACCESS_TO_ROOM,
                ItemNotFoundError.NO_ACCESS_TO_MEETING -> R.string.dialog_no_permission_deeplink
                else -> R.string.dialog_error_deeplink
            })
            .setMessage(when (viewModel.error) {
                // This when has no else branch and covers every enum value. Adding a value to
                // ItemNotFoundError will therefore stop compilation until a message is added here.
                ItemNotFoundError.NO_ACCESS_TO_ROOM -> R.string.label_room_removed_from_deeplink
                ItemNotFoundError.NO_ACCESS_TO_MEETING -> R.string.label_meeting_removed_from_deeplink
                ItemNotFoundError.GENERAL_ERROR -> R.string.label_unknown_server_error_deeplink
            })
            .setCancelable(false)
            .setNegativeButton(R.string.button_ok_deeplink) { _, _ -> dismiss() }
            .create()
    }
}
