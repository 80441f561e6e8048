/*
 * Shows a single text field. Non-blank text is rendered as markdown in the theme's link color. A
 * blank string shows a fixed no-results message in the placeholder color instead.
 */
package cybevel

import ch.velsator.boardroom.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.theme.ModelImpl as AppTheme
import app.util.viewHolderContext
import app.ui.holders.BindingViewHolder
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import dagger.Lazy
import markdown.view.MarkwonBuilder
import ui.binding.TextPairBinding3

class UrlTextViewHolder(
    layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val glide: Lazy<RequestManager?>
) : BindingViewHolder(layoutId, inflater, parent) {

    /**
     * Built once, at the first non-blank bind, and then reused for the holder's lifetime. The
     * Glide manager passed in may be null.
     */
    private val target by lazy {
        MarkwonBuilder
            .buildMarkwon(
                this@UrlTextViewHolder.viewHolderContext,
                glide.get()
            )
    }

    override fun bindData(data: Any) = bind(data as String)

    fun bind(item: String) {
        with((binding as TextPairBinding3).firstText) {
            // A string that is empty or only whitespace counts as blank and takes the placeholder
            // branch.
            if (!item.isBlank()) {
                setTextColor(ContextCompat.getColor(context, AppTheme.current().linkColor()))
                target.setMarkdown(this, item)
            } else {
                // Both color and text are reset here, because a recycled holder may still hold
                // markdown and the link color.
                setTextColor(ContextCompat.getColor(context, AppTheme.current().placeholderColor()))
                text = context.getString(R.string.meeting_detail_feedback_results_from_meeting_no_results_msg)
            }
        }
    }
}
