/*
 * Shows one feedback question's submission state as a title plus an action button. The title
 * resource and whether the button is enabled both come from Data.state. A click asks the lazily
 * supplied FeedbackPresenter to act on the question type. The holder also follows the item's
 * isLoading flow, and each emitted value sets the binding's selected state.
 */
package cybevel

import ch.velsator.boardroom.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.agenda.SubmissionState
import app.flow.LifecycleCollector
import app.list.decor.ListItem
import app.schedulers.SchedulerProvider
import app.ui.holders.CoroutineViewHolder
import app.viewmodel.HasLifecycle
import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import welrozo.FeedbackDelegate as FeedbackPresenter
import welrozo.QuestionTypeInfo as FeedbackTypeResources
import ui.binding.BaseStateBinding

class FeedbackStateViewHolder(
    layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val handler: Lazy<FeedbackPresenter>,
    private val lifecycleOwner: HasLifecycle,
    private val dispatchersProvider: SchedulerProvider,
) : CoroutineViewHolder(
    lifecycleOwner = lifecycleOwner,
    dispatchersProvider = dispatchersProvider,
    layoutId = layoutId,
    inflater = inflater,
    parent = parent
) {

    /**
     * Casts without a check, so the adapter must pass a Data here.
     */
    override fun bindData(data: Any) = bind(data as Data)

    fun bind(item: Data) {
        with(binding as BaseStateBinding) {
            // Used as an expression, this when must cover every SubmissionState value. UNSENT
            // takes its text from the question type's resources, and the two result states use
            // fixed strings.
            val count = when (item.state) {
                SubmissionState.UNSENT -> FeedbackTypeResources.of(item.type).countRes
                SubmissionState.USER_RESULT -> R.string.feedback_meeting_results
                SubmissionState.LEAD_RESULT -> R.string.all_feedback_totals_title
            }

            setCount(count)
            with(actionButton) {
                // Only USER_RESULT disables the button. UNSENT and LEAD_RESULT leave it clickable.
                isEnabled = item.state != SubmissionState.USER_RESULT
                setOnClickListener {
                    // The Lazy is resolved when the button is clicked, not when the row is bound.
                    this@FeedbackStateViewHolder.handler.get().onFeedbackAction(item.type)
                }
            }

            // Starts a new collector on every bind, tied to this holder. With the default
            // flowOf(false), it delivers a single false.
            LifecycleCollector(this@FeedbackStateViewHolder, item.isLoading) { isLoading ->
                setSelected(isLoading)
            }
        }
    }

    data class Data(
        val type: MeetingFeedbackQuestionType,
        val state: SubmissionState,
        val isLoading: Flow<Boolean> = flowOf(false),
    ) : ListItem
}
