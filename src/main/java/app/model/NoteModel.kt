/*
 * Immutable note record that ties optional room, text, timestamps and draft state to a required
 * TaskAndDecisionEvent. It has value equality over all seven fields, and hashCode mixes the same
 * fields so that equal notes hash alike.
 */
package app.model

import java.util.Date

class NoteModel(
    val noteId: String,
    val roomId: String?,
    val text: String?,
    val created: Date?,
    val modified: Date?,
    val isDraft: Boolean?,
    val taskAndDecisionEvent: TaskAndDecisionEvent
) {
    /**
     * The taskAndDecisionEvent check uses that type's own equals, so its definition decides
     * whether two notes match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteModel) return false
        if (noteId != other.noteId) return false
        if (roomId != other.roomId) return false
        if (text != other.text) return false
        if (created != other.created) return false
        if (modified != other.modified) return false
        if (isDraft != other.isDraft) return false
        return taskAndDecisionEvent == other.taskAndDecisionEvent
    }

    /**
     * The taskAndDecisionEvent property is non-null, so its hash is added directly with no
     * fallback to 0.
     */
    override fun hashCode(): Int {
        var result = noteId.hashCode()
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (modified?.hashCode() ?: 0)
        result = 31 * result + (isDraft?.hashCode() ?: 0)
        result = 31 * result + taskAndDecisionEvent.hashCode()
        return result
    }

    override fun toString(): String {
        return "NoteModel(noteId=$noteId, roomId=$roomId, text=$text, created=$created, modified=$modified, isDraft=$isDraft, taskAndDecisionEvent=$taskAndDecisionEvent)"
    }
}
