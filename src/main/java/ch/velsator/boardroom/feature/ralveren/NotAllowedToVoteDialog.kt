/*
 * Shows a Material alert dialog with a title and message from string resources and one
 * acknowledging button; its click handler is empty, so pressing it only dismisses the dialog.
 */
package ch.velsator.boardroom.feature.ralveren

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ch.velsator.boardroom.R

class NotAllowedToVoteDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.voting_not_allowed_title)
                .setTitle(R.string.agenda_item_not_allowed_to_vote)
                .setPositiveButton(R.string.label_got_it) { _, _ -> }
                .create()
    }
}
