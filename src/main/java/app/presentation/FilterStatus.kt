/*
 * Fixes a closed set of filter statuses, each tied to one TaskState or DecisionState constant
 * through resolveState. The colour resource, label and name all come from that constant, while the
 * string resource is picked per status directly. OpenStatus resolves to the task side, so its
 * colour comes from taskStateColorRes.
 */
package app.presentation

import androidx.annotation.StringRes
import app.mapping.decisionStateColorRes
import app.mapping.taskStateColorRes
import app.util2.jsonName
import ch.velsator.boardroom.R
import ch.velsator.boardroom.sync.api.models.DecisionState
import ch.velsator.boardroom.sync.api.models.TaskState

sealed class FilterStatus {
    fun getStateCode(): Int {
        val currentState = resolveState()
        // resolveState yields only TaskState or DecisionState constants, so the enum's type picks
        // the colour mapper; ReviewedStatus is the one status that goes through
        // decisionStateColorRes.
        return when (currentState) {
            is TaskState -> taskStateColorRes(currentState)
            is DecisionState -> decisionStateColorRes(currentState)
            else -> throw IllegalArgumentException()
        }
    }

    private fun resolveState(): Enum<*> = when (this) {
        OpenStatus -> TaskState.Open
        InProgressStatus -> TaskState.InProgress
        DoneStatus -> TaskState.Done
        AcceptedStatus -> TaskState.Accepted
        ReviewedStatus -> DecisionState.Reviewed
        UnknownStatus -> TaskState.Unknown
    }

    fun getLabel(): String {
        return resolveState().jsonName.orEmpty()
    }

    @StringRes
    fun getStringResId(): Int = when (this) {
        OpenStatus -> R.string.status_open
        InProgressStatus -> R.string.status_in_progress
        DoneStatus -> R.string.status_done
        AcceptedStatus -> R.string.status_accepted
        ReviewedStatus -> R.string.status_reviewed
        // UnknownStatus returns 0 rather than a string resource id.
        UnknownStatus -> 0
    }

    fun getStateName() = resolveState().name

    object OpenStatus : FilterStatus()
    object InProgressStatus : FilterStatus()
    object DoneStatus : FilterStatus()
    object AcceptedStatus : FilterStatus()
    object ReviewedStatus : FilterStatus()
    object UnknownStatus : FilterStatus()
}
