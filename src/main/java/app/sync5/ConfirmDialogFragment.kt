package app.sync5

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog.action.ActionTarget

/**
 * The app's confirm dialog: a title, a message and one or two buttons, whose clicks run the
 * target's positive or negative action. Its texts come from dataProvider, asked with the
 * fragment's resources when the dialog is built. A dialog recreated without its provider (after
 * the process was restored) closes itself.
 */
class ConfirmDialogFragment : DialogFragment() {

    var dataProvider: ((Resources) -> DialogData)? = null

    data class DialogData(
        val title: String?,
        val message: CharSequence,
        val positiveButton: String,
        val negativeButton: String?,
        val actionTarget: ActionTarget,
        val cancellable: Boolean,
        @StyleRes val styleRes: Int?,
        @LayoutRes val customBody: Int? = null
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = dataProvider?.invoke(resources)
            ?: return super.onCreateDialog(savedInstanceState).also { dismissAllowingStateLoss() }
        isCancelable = data.cancellable
        val builder = data.styleRes?.let { AlertDialog.Builder(requireContext(), it) }
            ?: AlertDialog.Builder(requireContext())
        builder.setTitle(data.title)
            .setCancelable(data.cancellable)
            .setPositiveButton(data.positiveButton) { _, _ -> data.actionTarget.positiveAction() }
        data.negativeButton?.let { builder.setNegativeButton(it) { _, _ -> data.actionTarget.negativeAction() } }
        val body = data.customBody?.let { layoutInflater.inflate(it, null) }
        if (body != null) {
            body.findViewById<TextView>(android.R.id.message)?.text = data.message
            builder.setView(body)
        } else {
            builder.setMessage(data.message)
        }
        return builder.create()
    }

    companion object {
        fun newInstance() = ConfirmDialogFragment()
    }
}
