/*
 * Carries a meeting's search fields as a plain class with no overrides, so two instances are equal
 * only when they are the same object.
 */
package app.comment.relation

import app.model.UserStateModel
import java.util.Date

class MeetingForSearch(
    val name: String?,
    val id: String,
    val unreadCount: Int?,
    val start: Date?,
    val end: Date?,
    val timezone: String?,
    val states: List<UserStateModel>,
    val privLabels: List<String>,
    val corpLabels: List<String>,
    private val roomId: String,
    val agendaApproved: Boolean?
)
