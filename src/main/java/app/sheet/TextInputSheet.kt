/*
 * Text-entry sheet that passes input on only after a suspending validator approves it. The
 * validator, like the base callbacks, is set on the instance and copied in onCreate into a second
 * holder from the fragment's ViewModel store. Submitting by button or keyboard action calls
 * validate, which runs the validator in a coroutine. Back on the main thread, it either shows the
 * returned message as the field error or hands the text to the continuation and closes. Once
 * shown, the sheet opens fully expanded and closes as soon as it leaves that state.
 */
package app.sheet

import app.R
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.util.hideKeyboardFromView
import app.behavior.BottomSheetStateCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.StateHolder
import ui.binding.FormBinding

class TextInputSheet : BindingBottomSheetDialog<FormBinding, String>() {
    lateinit var validatorToSet: suspend (String) -> String?
    private lateinit var validatorContainer: state.StateHolder

    private fun validate(data: String) {
        // Without a stored validator, submitting does nothing.
        val validator: suspend (String) -> String? =
            validatorContainer.value as (suspend (String) -> String?)? ?: return
        // A non-null message is shown on the field and the sheet stays open for another try. Null
        // clears any earlier error, passes the text on and closes. The result is applied on Main
        // because it touches views.
        GlobalScope.launch {
            val alert = validator(data)
            withContext(Dispatchers.Main) {
                if (alert != null) {
                    binding.layout.error = alert
                } else {
                    binding.layout.error = null
                    (viewModelContainer.value as DialogActions<String>?)?.continuationAction?.invoke(data)
                    dismiss()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.form
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog builds the dialog, which happens after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetEditText)
        // The "validate" key gives a holder distinct from the default-keyed one the base class
        // uses, so both values live in the same store.
        validatorContainer = ViewModelProvider(this).get("validate", StateHolder::class.java)
        if (::validatorToSet.isInitialized)
            validatorContainer.value = validatorToSet
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState)).apply {
            // Behaviour is configured on show, once the design_bottom_sheet view can be looked up.
            // If that view is absent, nothing is configured.
            setOnShowListener { di: DialogInterface ->
                configureBehavior(this, di)
            }
        }
    }

    private fun configureBehavior(
        dialog: Dialog, di: DialogInterface
    ) {
        val bottomSheet =
            dialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            ) ?: return
        // Open expanded and dismiss as soon as the sheet leaves the expanded state
        (BottomSheetBehavior.from(bottomSheet)).apply {
            setState(BottomSheetBehavior.STATE_EXPANDED)
            this.addBottomSheetCallback(
                BottomSheetStateCallback(
                onStateChanged = { view: View, state: Int ->
                    with(state) {
                        // Any drag down to collapsed, half-expanded or hidden dismisses, so the
                        // sheet never rests partly open.
                        if (this == BottomSheetBehavior.STATE_HIDDEN || this == BottomSheetBehavior.STATE_COLLAPSED || this == BottomSheetBehavior.STATE_HALF_EXPANDED)
                            dismiss()
                    }
                }
            )
        )
        }
    }

    private fun moveCursorToEnd(binding: FormBinding, text: String) {
        with(binding) {
            // Places the cursor after the last character of text.
            textInput.setSelection(text.length)
        }
    }

    private fun onSubmitClicked(binding: FormBinding, view: View) {
        validate(binding.textInput.text.toString())
    }

    private fun onEditorAction(
        binding: FormBinding,
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        validate(binding.textInput.text.toString())
        // Consumes every editor action regardless of actionId or event, so any keyboard action
        // submits.
        return true
    }

    override fun bindContent(binding: FormBinding) {
        with(binding) {
            // The title is filled from the content_text argument.
            setTitle(requireArguments().getString("content_text"))
            subtitle?.let {
                // This only happens when subtitle is non-null. The move is posted, so it runs
                // after bindContent and executePendingBindings have returned.
                textInput.post {
                    moveCursorToEnd(binding, it)
                }
            }
            // Replaces the base clickHandler, so the labelled button validates instead of running
            // the dismiss callback.
            setClickHandler(View.OnClickListener { v: View ->
                onSubmitClicked(binding, v)
            })
            textInput.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
                onEditorAction(binding, v, actionId, event)
            }
            setHint(requireArguments().getString("hint_text"))
            this@TextInputSheet.hideKeyboardFromView(layout)
        }
    }

    companion object Factory {

        fun create3(
            continuation: (String) -> Unit,
            title: String,
            content: String?,
            hint: String?,
            continuationLabel: String,
            validator: suspend (data: String) -> String? = { null },
            red: Boolean = false
        ): TextInputSheet {
            val dialog = TextInputSheet()
            return dialog.also {
                BindingBottomSheetDialog.create(title, continuationLabel, red).apply {
                    // Here it is the dialog from the enclosing also, not the bundle.
                    // onDismissAction stays null, and the default validator returns null, which
                    // accepts every input.
                    it.continuationToSet = continuation
                    it.validatorToSet = validator
                    putString("hint_text", hint)
                    putString("content_text", content)
                }.also {
                    it_ -> dialog.arguments = it_
                }
            }
        }

    }
}
