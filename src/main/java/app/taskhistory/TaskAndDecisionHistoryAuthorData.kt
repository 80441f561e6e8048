/*
 * Holds a nullable author Member together with a date already given as text.
 */
package app.taskhistory

import app.agenda.Member

data class TaskAndDecisionHistoryAuthorData(
    val member: Member?,
    val dateText: String,
)
