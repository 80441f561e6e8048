package app.calsavo

import androidx.annotation.StringRes
import app.changestate.StatusIndicator
import java.util.Date

/**
 * Base for list entries; subclasses supply id, text, date, attachment and the completed and
 * editor flags, from which the title, description, due date and resolved state that callers read
 * follow. The label string doubles as priority; hasHistory is read as isEscalated.
 */
abstract class TaskDecisionItem(id: String, text: String, date: Date?,
                                assignee: Assignee,
                                roomId: String?, @StringRes val labelRes: Int,
                                val statusIndicator: StatusIndicator,
                                attached: Attached?,
                                hasEditorAccess: Boolean, isCompleted: Boolean, val hasHistory: Boolean
) {
    abstract val id: String
    abstract val text: String
    abstract val date: Date?
    abstract val attached: Attached?
    abstract val hasEditorAccess: Boolean
    abstract val isCompleted: Boolean
    var comment: String? = null
    /**
     * Has three states. Only false lets the view holder schedule a reminder, null means no
     * reminder is tracked, and marking sets it to true.
     */
    var reminderSent: Boolean? = null
    val priority: Int get() = labelRes
    val isEditable: Boolean get() = hasEditorAccess
    val description: String get() = text
    val title: String get() = id
    val isResolved: Boolean get() = isCompleted
    val isEscalated: Boolean get() = hasHistory
    val dueDate: Date? get() = date
    val person: Attached? get() = attached
}
