package agendaview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agenda.Meeting
import app.agenda.MessageType
import app.analytics.EventTracker
import app.factories.AgendaItemHolder
import app.factories.FeedbackSwitchController
import app.factories.FeedbackSwitchHolder
import app.feedback2.DisableFeedbackUseCase
import app.feedback2.EnableFeedbackUseCase
import app.list.decor.ItemComparator
import app.list.decor.ListItem
import app.main.RoomMemberIdentity
import app.schedulers.SchedulerProvider
import ch.velsator.boardroom.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The agenda drawer's rows (AgendaFragment): the meeting's agenda items in the meeting's order (the order that the
 * meeting's store keeps them in), the one that the meeting screen shows marked; then the meeting feedback's row, with its
 * switch for the meeting's editors, while they may switch it or a survey is there to open.
 */
class AgendaViewModel(
    private val ownMember: RoomMemberIdentity,
    val analytics: EventTracker,
    val schedulers: SchedulerProvider,
    enable: EnableFeedbackUseCase,
    disable: DisableFeedbackUseCase,
) : ViewModel() {
    val items = MutableLiveData<List<ItemComparator>>()
    val feedbackSwitch = FeedbackSwitchController(enable, disable, analytics, viewModelScope)
    private var loading: Job? = null

    /** One row per agenda item of the meeting, then the feedback's; selectedId is the item that the meeting screen shows, or null. */
    fun load(meeting: Meeting, selectedId: String?) {
        loading?.cancel()
        loading = viewModelScope.launch {
            val memberId = ownMember.getMemberId(meeting.roomId)
            val editor = memberId in meeting.allEditors
            feedbackSwitch.load(meeting, memberId)
            val feedback = FeedbackSwitchHolder.Data(editor, feedbackSwitch.state, memberId, meeting.id, selectedId == MessageType.Feedback.value)
            items.value = meeting.agendaItems.map { ListItem.of(AgendaItemHolder.Data(it, it.id == selectedId), R.layout.item_agenda_agenda_item) } +
                listOfNotNull(feedback.takeIf { editor || meeting.feedbackForm != null }?.let { ListItem.of(it, R.layout.item_agenda_feedback) })
        }
    }
}
