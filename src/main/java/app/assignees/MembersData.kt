/*
 * Pairs the local member with the published member set, which publishMembers fills with that
 * member included.
 */
package app.assignees

import app.agenda.Member

data class MembersData(
    val ownMember: Member,
    val allowedRoomMembers: Set<Member>
)
