/*
 * Shows one feedback question row with up to two answer cards side by side. bindItem runs
 * setupTail with the left tail on the first card and with the optional right tail on the second.
 * setupTail picks a background, wires the click and loads the answer's image with this
 * lifecycle-bound holder. release clears both icons so a reused holder shows no image from an
 * earlier bind.
 */
package cybevel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.document.storage.DocumentDownloader
import app.ui3.SyncedImageLoader
import dagger.Lazy
import app.list.decor.ListItem
import app.schedulers.SchedulerProvider
import app.sync.task.DocumentType
import app.ui.holders.CoroutineViewHolder
import app.viewmodel.HasLifecycle
import ch.velsator.boardroom.R
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import ui.binding.DualItemBinding
import ui.binding.FeedbackQuestionBinding
import welrozo.FeedbackDelegate as FeedbackRouter

class FeedbackTailViewHolder(
    @LayoutRes layoutRes: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val imageLoader: SyncedImageLoader,
    private val lifecycleOwner: HasLifecycle,
    private val dispatchersProvider: SchedulerProvider,
    private val handler: Lazy<FeedbackRouter>
    ) : CoroutineViewHolder(lifecycleOwner, dispatchersProvider, layoutRes, inflater, parent) {

    override fun release() {
        super.release()
        (binding as DualItemBinding).apply {
            firstItem.questionIcon.setImageDrawable(null)
            secondItem.questionIcon.setImageDrawable(null)
        }
    }

    override fun bindData(data: Any) {
        bindItem(data as FeedbackItem)
    }

    /**
     * Example: quantity 0 with type WISH gives the wish minus ripple, and quantity 0 with any
     * other type gives the feedback minus ripple. A null tail, or a null or non-zero quantity,
     * falls to the plus variants by type.
     */
    private fun setupTail(feedbackItem: FeedbackItem, feedbackTail: FeedbackTail?, questionBinding: FeedbackQuestionBinding) {
        val backgroundRes = when {
            feedbackTail?.quantity == 0 && feedbackItem.type == MeetingFeedbackQuestionType.WISH ->
                R.drawable.feedback_item_wish_minus_ripple
            feedbackTail?.quantity == 0 -> R.drawable.feedback_item_feedback_minus_ripple
            feedbackItem.type == MeetingFeedbackQuestionType.WISH -> R.drawable.feedback_item_wish_plus_ripple
            else -> R.drawable.feedback_item_feedback_plus_ripple
        }
        with(questionBinding) {
            feedbackOption = feedbackTail
            questionType = feedbackItem.type
            questionText.setBackgroundResource(backgroundRes)
            questionCard.isEnabled = feedbackItem.isEnabled
            // A click flips isSelected on a copy held by the binding, so the card updates at once.
            // It then reports the tail's id and the question type. The id comes from the tail
            // captured at bind time, and a null tail reports nothing.
            questionCard.setOnClickListener { view ->
                val updatedTail = feedbackOption?.copy(isSelected = !(feedbackOption?.isSelected ?: false))
                feedbackOption = updatedTail
                feedbackTail?.let {
                    // Through dagger.Lazy, the router is resolved on the first click rather than
                    // at bind.
                    handler.get().onFeedbackTailClicked(it.id, feedbackItem.type)
                }
            }
            // The image request is built only when a tail is present; with a null tail the icon is
            // not touched.
            feedbackTail?.id?.let {
                DocumentDownloader.Params(DocumentType.FeedbackImage, it)
            }?.let {
                questionIcon.run {
                    imageLoader.load(this@FeedbackTailViewHolder, questionIcon, it)
                }
            }
        }
    }

    fun bindItem(feedbackItem: FeedbackItem) {
        with(binding as DualItemBinding) {
            setupTail(feedbackItem, feedbackItem.leftTail, firstItem)
            setupTail(feedbackItem, feedbackItem.rightTail, secondItem)
        }
    }

    data class FeedbackItem(
        val leftTail: FeedbackTail,
        val rightTail: FeedbackTail?,
        val type: MeetingFeedbackQuestionType,
        val isEnabled: Boolean
    ) : ListItem {
        override fun toString() =
            "Data(leftTail=$leftTail, rightTail=$rightTail, type=$type, isEnabled=$isEnabled)"
    }

    data class FeedbackTail(
        val id: String,
        val text: String,
        val isSelected: Boolean,
        val quantity: Int?
    ) : ListItem {
        override fun toString() =
            "TailData(id=$id, text=$text, isSelected=$isSelected, quantity=$quantity)"
    }
}
