package app.calsavo

import app.changestate.StatusIndicator
import java.util.Date

/**
 * Base for list entries; subclasses supply title, description, due date, attachment and the
 * resolved and escalated states that callers read.
 */
abstract class TaskDecisionItem(id: String, text: String, dueDate: Date?,
                                assignee: Assignee,
                                subtitle: String?, priority: Int, comment: String? = null, reminderSent: Boolean? = null,
                                statusIndicator: StatusIndicator,
                                person: Attached? = null,
                                escalated: Boolean, resolved: Boolean, editable: Boolean
) {
    private val id: String
    private val text: String
    private val date: Date?
    private val assignee: Assignee
    private val subtitle: String?
    open val priority: Int
    var comment: String?
    val statusIndicator: StatusIndicator
    private val attached: Attached?
    private val escalated: Boolean
    private val resolved: Boolean
    open val isEditable: Boolean
    /**
     * Has three states. Only false lets the view holder schedule a reminder, null means no
     * reminder is tracked, and marking sets it to true.
     */
    var reminderSent: Boolean?
    abstract val description: String
    abstract val title: String
    abstract val isResolved: Boolean
    abstract val isEscalated: Boolean
    abstract val dueDate: Date?
    abstract val person: Attached?

    init {
        this.id = id
        this.text = text
        this.date = dueDate
        this.assignee = assignee
        this.subtitle = subtitle
        this.priority = priority
        this.comment = comment
        this.reminderSent = reminderSent
        this.statusIndicator = statusIndicator
        // Kept under a different name from the abstract person property, which subclasses provide.
        this.attached = person
        this.escalated = escalated
        this.resolved = resolved
        this.isEditable = editable
    }
}
