/*
 * Turns a timer update for the current agenda item into a toolbar label. Without an active
 * presentation the label is empty. When timing data is incomplete it shows a placeholder.
 * Otherwise it shows rounded-up minutes, styled by whether the real time exceeds the given time.
 */
package melrivik

import ch.velsator.boardroom.R
import android.content.res.Resources
import app.meeting.navigation.MessageText
import ch.velsator.boardroom.feature.melrivik.api.callbacks.AgendaTimerData
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeEvent
import kotlin.math.abs
import kotlin.math.ceil
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeState

class TimerLabelFormatter(
    private val resources: Resources,
) {
    /**
     * The lookup is deferred to first use and then shared by the placeholder label and the
     * formatted labels.
     */
    private val unitSuffix by lazy {
        resources.getString(R.string.presenter_ui_toolbar_minutes_suffix)
    }

    private fun formatTimerLabel(diff: Long, real: Long, given: Long): MessageText {
        // a negative diff is shown with a leading plus sign, in whole minutes rounded up
        val s = buildString {
            if (diff < 0) {
                append("+")
            }
            // For example, a diff of -61 gives abs 61, and 61 / 60.0 is about 1.02, which rounds
            // up to 2, so the label reads "+2" followed by the suffix.
            append(ceil(abs(diff) / 60.0).toInt())
            append(unitSuffix)
        }
        return when {
            // within the given time
            real <= given -> MessageText.PlainText(s)
            // over the given time
            else -> MessageText.HintText(s)
        }
    }

    fun buildTimerLabel(timerUpdateEvent: PresentationModeEvent.TimerUpdateEvent, state: PresentationModeState): MessageText {
        val hasPresentation = state is PresentationModeState.Active && state.presentation != null
        val data: AgendaTimerData? = timerUpdateEvent.agendaEstimations[timerUpdateEvent.currentItemId]
        return when {
            !hasPresentation -> MessageText.EmptyText
            // A missing estimation entry for the current item also ends up here, because data is
            // then null.
            data?.real == null || data.diff == null || data.given == null -> MessageText.LabelText("-- $unitSuffix")
            else -> {
                formatTimerLabel(data.diff!!, data.real!!, data.given!!)
            }
        }
    }
}
