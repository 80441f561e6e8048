/*
 * Copies a stored group model into an agenda Group, using its initials as the abbreviation.
 */
package app.mapping

import app.agenda.Group
import app.model.GroupModel

internal fun GroupModel.toParticipant(): Group = Group(
    name = this.name,
    id = this.groupId,
    color = this.color,
    abbreviation = this.initials,
    membersIdList = this.membersId
)
