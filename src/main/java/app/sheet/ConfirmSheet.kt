/*
 * Confirmation sheet with a confirm and a cancel action, built on the base dialog with a Unit
 * result. create stores both callbacks on a new instance and adds the content text to the base
 * arguments. bindContent binds that text and routes each button to a handler that runs the stored
 * callback and then closes the sheet.
 */
package app.sheet

import app.BR
import app.R
import android.view.View
import ui.binding.ButtonRowBinding

class ConfirmSheet : BindingBottomSheetDialog<ButtonRowBinding, Unit>() {

    override fun getLayoutId(): Int {
        return R.layout.confirm
    }

    companion object
    {
        fun create(
            continuation: () -> Unit,
            dismiss: (() -> Unit)? = null,
            title: String,
            content: String,
            continuationLabel: String,
            red: Boolean = false
        ): ConfirmSheet {
            val dialog = ConfirmSheet()
            return dialog.also {
                // Adapts the no-argument continuation to the (Unit) -> Unit shape the base class
                // expects.
                it.continuationToSet = { _: Unit -> continuation() }
                // Always non-null, even when dismiss is null, so cancelling finds a stored action
                // that simply does nothing.
                it.onDismissAction = { dismiss?.invoke() }
                BindingBottomSheetDialog.create(title, continuationLabel, red).apply {
                    putString("content_text", content)
                }.also {
                    it_ -> dialog.arguments = it_
                }
            }
        }

    }

    private fun onCancelClicked(view: View) {
        (viewModelContainer.value as DialogActions<Unit>?)?.onDismissAction?.invoke()
        this@ConfirmSheet.dismiss()
    }

    private fun onConfirmClicked(view: View) {
        (viewModelContainer.value as DialogActions<Unit>?)?.continuationAction?.invoke(Unit)
        this@ConfirmSheet.dismiss()
    }

    override fun bindContent(binding: ButtonRowBinding) {

        binding.setVariable(
            BR.content,
            requireArguments().getString("content_text")
        )

        // The autoDismiss variable drives cancel.
        binding.setVariable(BR.autoDismiss, View.OnClickListener { c: View -> onCancelClicked(c) })

        // Overwrites the base class's clickHandler, so the button that carries the continuation
        // label confirms here instead of only dismissing.
        binding.setVariable(BR.clickHandler, View.OnClickListener { c: View -> onConfirmClicked(c) })

    }

}
