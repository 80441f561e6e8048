/*
 * Binds the feedback switch row. The selected flag sets visibility, and isSwitchAvailable sets
 * whether the row is enabled. The binding's item is the lazily created switch controller. The row
 * click and the menu button each track an analytics event with the member and meeting ids before
 * calling the handler. Finally, the isSwitchedOn flow is collected through a LifecycleCollector on
 * this holder to keep the switch in step.
 */
package app.factories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.agenda.MessageType
import app.analytics.EventTracker
import app.analytics.EventTracker.Event
import app.flow.LifecycleCollector
import app.schedulers.SchedulerProvider
import app.ui.holders.CoroutineViewHolder
import app.viewmodel.HasLifecycle
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler
import kotlinx.coroutines.flow.Flow
import ui.binding.SwitchRowBinding

class FeedbackSwitchHolder(
    @LayoutRes layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val analytics: EventTracker,
    private val handler: MeetingDocumentHandler,
    private val feedbackSwitchController: Lazy<FeedbackSwitchController>,
    private val lifecycleOwner: HasLifecycle,
    private val dispatchersProvider: SchedulerProvider,
) : CoroutineViewHolder(
    lifecycleOwner,
    dispatchersProvider,
    layoutId,
    inflater,
    parent
) {
    override fun bindData(data: Any) {
        val item = data as Data
        val binding = binding as SwitchRowBinding
        binding.setVisible(item.selected)
        binding.setEnabled(item.isSwitchAvailable)
        // Reading .value creates the controller on the first bind; later binds reuse it.
        binding.setItem(feedbackSwitchController.value)
        binding.root.setOnClickListener {
            analytics.track(Event.FeedbackItemOpenedEvent(
                memberId = item.memberId,
                eventId = item.meetingId))
            // The Feedback message type value is passed where an agenda item id is expected, so
            // the handler receives feedback through the agenda-item route.
            handler.onAgendaItem(MessageType.Feedback.value)
        }
        binding.menuButton.setOnClickListener {
            analytics.track(
                Event.InformationEvent(
                memberId = item.memberId,
                eventId = item.meetingId)
                )
            handler.openInformation()
        }

        // Each emitted SwitchState sets both the checked and the enabled state of the switch view.
        LifecycleCollector(this, item.isSwitchedOn) { state ->
            binding.switchView.isChecked = state.isChecked
            binding.switchView.isEnabled = state.isEnabled
        }
    }

    data class SwitchState(val isChecked: Boolean, val isEnabled: Boolean)
    /**
     * selected is mutable; memberId may be null and is passed unchanged into both analytics
     * events.
     */
    data class Data(
        val isSwitchAvailable: Boolean,
        val isSwitchedOn: Flow<SwitchState>,
        val memberId: String?,
        val meetingId: String,
        var selected: Boolean,
    )
}
