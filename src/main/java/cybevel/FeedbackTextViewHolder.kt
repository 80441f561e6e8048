/*
 * Edits the free-text answer to one feedback question. Each text change is sent to the presenter
 * with the question type and index. When the field later loses focus, the presenter is asked to
 * save.
 */
package cybevel

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.list.decor.ListItem
import app.ui.holders.BindingViewHolder
import app.util.viewHolderContext
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import dagger.Lazy
import welrozo.FeedbackDelegate as FeedbackPresenter
import welrozo.QuestionTypeInfo as FeedbackTypeResources
import ui.binding.TextInputBinding

class FeedbackTextViewHolder(
    layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val actionHandler: Lazy<FeedbackPresenter>,
) : BindingViewHolder(layoutId, inflater, parent) {
    /**
     * Holds the watcher added by the last bind, so a rebind can remove it.
     */
    private var textWatcher: TextWatcher? = null

    override fun bindData(data: Any) = bind(data as Data)

    fun bind(item: Data) {
        with(binding as TextInputBinding) {
            // Without this removal, a recycled holder would keep reporting edits under the
            // previous item's type and index.
            textWatcher?.let { input.removeTextChangedListener(it) }
            input.onFocusChangeListener = null

            // Listeners are cleared before this call and the new watcher is added after setText.
            // This way, neither the focus move nor the programmatic text sends an update or a
            // save.
            errorFrame.requestFocus()
            setText(item.text)
            // An explicit hint wins. Otherwise the hint comes from the question type's resources.
            setHint(item.hint ?: this@FeedbackTextViewHolder.viewHolderContext.getString(FeedbackTypeResources.of(item.type).hintRes))
            setRequired(item.isEnabled)
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    actionHandler.get().updateFeedback(s?.toString(), item.type, item.index)
                    // Runs after the update on every change, but installs the listener only once
                    // per bind.
                    bindFocusSave(input, s, item)
                }
            }.also { textWatcher = it })
        }
    }

    private fun bindFocusSave(input: View, editable: CharSequence?, item: Data) {
        // Because the listener is installed only on the first text change, losing focus before any
        // edit saves nothing.
        if (input.onFocusChangeListener == null) {
            input.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    actionHandler.get().saveFeedback(editable.toString(), item.type)
                }
            }
        }
    }

    data class Data(
        val text: String?,
        val type: MeetingFeedbackQuestionType,
        val index: Int = 0,
        val hint: String? = null,
        val isEnabled: Boolean = true
    ) : ListItem
}
