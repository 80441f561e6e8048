package app.factories

import androidx.lifecycle.MutableLiveData
import app.agenda.Meeting
import app.analytics.EventTracker
import app.analytics.EventTracker.Event
import app.dialog.action.DialogAction
import app.factories.FeedbackSwitchHolder.SwitchState
import app.feedback2.DisableFeedbackUseCase
import app.feedback2.EnableFeedbackUseCase
import app.state.Either
import app.state.Once
import ch.velsator.boardroom.core.exception.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The meeting feedback switch of the agenda drawer (FeedbackSwitchHolder): switched on, the meeting's survey is created
 * with the user as its lead; switched off, once the deactivation dialog is confirmed, it is deleted. Both use cases store
 * the meeting's form; until they answer the switch is disabled, and a failure turns it back.
 */
class FeedbackSwitchController(
    private val enable: EnableFeedbackUseCase,
    private val disable: DisableFeedbackUseCase,
    private val analytics: EventTracker,
    private val scope: CoroutineScope,
) : SelectionListener {
    val state = MutableStateFlow(SwitchState(isChecked = false, isEnabled = true))

    /** The deactivation dialog, for the meeting screen's dialogs. */
    val dialogs = MutableLiveData<Once<DialogAction>>()

    private var meeting: Meeting? = null
    private var memberId: String? = null

    fun load(meeting: Meeting, memberId: String?) {
        this.meeting = meeting
        this.memberId = memberId
        if (state.value.isEnabled) state.value = SwitchState(meeting.feedbackForm != null, true)
    }

    /** A change that the state itself set on the switch is no toggle. */
    override fun onSelectionChanged(selected: Boolean) {
        val meeting = meeting ?: return
        if (selected == state.value.isChecked) return
        analytics.track(Event.ToggleEvent(memberId, meeting.id, selected))
        state.value = SwitchState(selected, false)
        if (selected) run(selected) { enable.createFeedbackForm(memberId.orEmpty(), meeting.id) }
        else dialogs.value = Once(DialogAction.ConfirmCancel({
            analytics.track(Event.DeactivateConfirmEvent(memberId, meeting.id))
            run(selected) { meeting.feedbackForm?.let { disable.disableFeedback(it.id, meeting.id) } ?: Either.Success(Unit) }
        }) {
            analytics.track(Event.DeactivateCancelEvent(memberId, meeting.id))
            state.value = SwitchState(true, true)
        })
    }

    private fun run(selected: Boolean, call: suspend () -> Either<Failure, Unit>) = scope.launch {
        state.value = SwitchState(if (call() is Either.Success) selected else !selected, true)
    }
}
