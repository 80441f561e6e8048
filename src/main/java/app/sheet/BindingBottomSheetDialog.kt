/*
 * Base for data-bound bottom-sheet dialogs. A factory packs title, button label and colour flag
 * into an arguments bundle, which onCreateView binds before passing the binding to the subclass's
 * bindContent. Callbacks set on the instance before it is shown are copied in onCreate into a
 * holder from the fragment's ViewModel store. Click handlers read them back from that holder, not
 * from the fields.
 */
package app.sheet

import android.app.Dialog
import app.BR
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import state.StateHolder

abstract class BindingBottomSheetDialog<T: ViewDataBinding, B> : BottomSheetDialogFragment() {

    /**
     * Keeps the result callback and the optional dismiss callback together, so one holder value
     * carries both.
     */
    data class DialogActions<B>(
        val continuationAction: (B) -> Unit,
        val onDismissAction: (() -> Unit)?
    )

    lateinit var continuationToSet: (B) -> Unit
    var onDismissAction: (() -> Unit)? = null
    protected lateinit var binding: T
    protected lateinit var viewModelContainer: state.StateHolder
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelContainer = ViewModelProvider(this).get(state.StateHolder::class.java)
        // A fragment the system rebuilds after a configuration change has no callbacks set, so
        // this is skipped and the holder keeps its earlier value.
        if (::continuationToSet.isInitialized)
            viewModelContainer.value = DialogActions(continuationToSet, onDismissAction)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Taps outside the sheet do not close it.
            setCanceledOnTouchOutside(false)
        }
    }

    companion object Factory {

        fun create(title: String, continuationLabel: String, red: Boolean = false): Bundle {
            return Bundle().apply {
                putString("title_text", title)
                putString("continue_text", continuationLabel)
                putBoolean("red_key", red)
            }
        }
    }

    private fun onContinueClicked(view: View) {
        // This is an unchecked cast, and if nothing was stored no callback runs. Only the dismiss
        // callback runs here, never the continuation.
        val action = viewModelContainer.value as DialogActions<B>?
        action?.onDismissAction?.invoke()
        this@BindingBottomSheetDialog.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bnd = DataBindingUtil.inflate<T>(
            inflater,
            getLayoutId(), container, true
        )

        bnd.setVariable(
            BR.title,
            requireArguments().getString("title_text")
        )

        bnd.setVariable(
            BR.continuationText,
            requireArguments().getString("continue_text")
        )

        bnd.setVariable(
            BR.red,
            requireArguments().getBoolean("red_key", false)
        )

        bnd.setVariable(
            BR.clickHandler,
            View.OnClickListener { action: View ->
                onContinueClicked(action)
            }
        )

        // This runs after the base variables are set, so a subclass can overwrite them, such as
        // clickHandler. executePendingBindings then applies every variable at once instead of on
        // the next frame.
        bindContent(bnd)
        bnd.executePendingBindings()
        // Assigned only here, so subclass code that uses binding must run after onCreateView.
        binding = bnd
        return binding.root
    }

    abstract fun bindContent(binding: T)

}
