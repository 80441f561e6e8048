/*
 * Holds the details shown for one task or decision item: its text, assignee, linked meeting and
 * agenda item, due date, status, attachment, remarks and access flags. It also supplies one shared
 * default instance. Equality, hashing and the string form all cover the same eighteen properties.
 */
package app.selvenor

import app.changestate.StatusIndicator
import app.calsavo.Assignee
import app.calsavo.Attached
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.mirira.MiriRaMode
import org.threeten.bp.Instant

/**
 * Only dateText and attached have defaults, so callers may omit them; every other property must be
 * passed. dateText is the only mutable property.
 */
class TaskAndDecisionDetails(
    val text: String,
    val assignee: Assignee,
    val meetingId: String?,
    val meetingTitle: String,
    val agendaItemId: String?,
    val agendaItemTitle: String,
    val date: Instant?,
    val hasMeetingAccess: Boolean,
    var dateText: String? = null,
    val datePlaceholderRes: Int,
    val roomId: String,
    val mode: MiriRaMode,
    val tasksAndDecisionItemId: String,
    val statusIndicator: StatusIndicator,
    val attached: Attached? = null,
    val hasEditorAccess: Boolean,
    val remarks: String?,
    val isOverdue: Boolean
) {
    /**
     * A singleton function object that serves as the lazy initializer. It builds a value with
     * empty strings and no date, no editor or meeting access, and Tasks mode. meetingId and
     * agendaItemId are set to empty strings rather than null. The no-due-date string is used both
     * as datePlaceholderRes and inside the status indicator.
     */
    private object DefaultDetailsFactory : () -> TaskAndDecisionDetails {
        override fun invoke(): TaskAndDecisionDetails {
            return TaskAndDecisionDetails(
                text = "",
                assignee = Assignee(false, null, null, null, null),
                meetingId = "",
                meetingTitle = "",
                agendaItemId = "",
                agendaItemTitle = "",
                date = null,
                hasMeetingAccess = false,
                datePlaceholderRes = R.string.msg_no_due_date,
                roomId = "",
                mode = MiriRaMode.Tasks,
                tasksAndDecisionItemId = "",
                statusIndicator = StatusIndicator("", false, R.string.msg_no_due_date, R.color.colorTextPrimary),
                hasEditorAccess = false,
                remarks = null,
                isOverdue = false
            )
        }
    }

    companion object {
        /**
         * lazy uses its default synchronized mode, so the factory runs at most once, on the first
         * read of default. Every later read returns that same instance, which means setting
         * dateText on it is seen by every reader.
         */
        private val defaultDetailsLazy = lazy(DefaultDetailsFactory)
        val default: TaskAndDecisionDetails
            get() = defaultDetailsLazy.value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only TaskAndDecisionDetails instances pass this check.
        if (other !is TaskAndDecisionDetails) return false

        // Properties are compared in declaration order and the method returns at the first
        // mismatch. The mutable dateText is compared as well.
        if (text != other.text) return false
        if (assignee != other.assignee) return false
        if (meetingId != other.meetingId) return false
        if (meetingTitle != other.meetingTitle) return false
        if (agendaItemId != other.agendaItemId) return false
        if (agendaItemTitle != other.agendaItemTitle) return false
        if (date != other.date) return false
        if (hasMeetingAccess != other.hasMeetingAccess) return false
        if (dateText != other.dateText) return false
        if (datePlaceholderRes != other.datePlaceholderRes) return false
        if (roomId != other.roomId) return false
        if (mode != other.mode) return false
        if (tasksAndDecisionItemId != other.tasksAndDecisionItemId) return false
        if (statusIndicator != other.statusIndicator) return false
        if (attached != other.attached) return false
        if (hasEditorAccess != other.hasEditorAccess) return false
        if (remarks != other.remarks) return false
        if (isOverdue != other.isOverdue) return false

        return true
    }

    /**
     * Nullable properties add 0 when null. datePlaceholderRes is already an Int, so it is added
     * directly, without calling hashCode.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + assignee.hashCode()
        result = 31 * result + (meetingId?.hashCode() ?: 0)
        result = 31 * result + meetingTitle.hashCode()
        result = 31 * result + (agendaItemId?.hashCode() ?: 0)
        result = 31 * result + agendaItemTitle.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + hasMeetingAccess.hashCode()
        result = 31 * result + (dateText?.hashCode() ?: 0)
        // Example: with every earlier step fixed, raising datePlaceholderRes by 1 raises the hash
        // at this step by exactly 1. Every later step then multiplies the running total by 31.
        result = 31 * result + datePlaceholderRes
        result = 31 * result + roomId.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + tasksAndDecisionItemId.hashCode()
        result = 31 * result + statusIndicator.hashCode()
        result = 31 * result + (attached?.hashCode() ?: 0)
        result = 31 * result + hasEditorAccess.hashCode()
        result = 31 * result + (remarks?.hashCode() ?: 0)
        result = 31 * result + isOverdue.hashCode()
        return result
    }

    override fun toString(): String {
        // Relies on each nested value's own toString, such as assignee, statusIndicator and
        // attached, for its part of the text.
        return "TaskAndDecisionDetails(text=$text, assignee=$assignee, meetingId=$meetingId, meetingTitle=$meetingTitle, " +
                "agendaItemId=$agendaItemId, agendaItemTitle=$agendaItemTitle, date=$date, hasMeetingAccess=$hasMeetingAccess, " +
                "dateText=$dateText, datePlaceholderRes=$datePlaceholderRes, roomId=$roomId, mode=$mode, " +
                "tasksAndDecisionItemId=$tasksAndDecisionItemId, statusIndicator=$statusIndicator, attached=$attached, " +
                "hasEditorAccess=$hasEditorAccess, remarks=$remarks, isOverdue=$isOverdue)"
    }
}
