/*
 * Builds a member profile from a member and its user, attaching the groups that list the member
 * and a role label.
 */
package app.mapping

import androidx.annotation.StringRes
import app.agenda.Group
import app.agenda.Member
import app.comment.relation.MemberWithUser
import app.util.firstCharOrEmpty
import ch.velsator.boardroom.R
import timber.log.Timber

internal fun MemberWithUser.toProfile(groups: List<Group>): Member {
    val user = user
    val member = member
    // Missing name parts become "", so a user with only the last name "Rossi" gets the name "
    // Rossi".
    val name = "${user.firstName ?: ""} ${user.lastName ?: ""}"
    val surname = user.lastName ?: ""

    val initials = "${user.firstName.firstCharOrEmpty()}${user.lastName.firstCharOrEmpty()}"
    val userId = user.userId
    val memberId = member.memberId
    // Keeps only the given groups whose member list contains this member's id.
    val roomGroups =  groups.filter { it.membersIdList.contains(memberId) }
    val role: Int? = member.role
    val memberRoleLabel = role.memberRoleLabelRes()
    // The role badge shows only for roles above 2. Of the mapped roles, only 3 qualifies; higher
    // roles also pass this test but get a null label.
    val showRole = role != null && role > 2

    return Member(name, surname, initials, userId, memberId, roomGroups, memberRoleLabel, showRole)
}

@StringRes
private fun Int?.memberRoleLabelRes(): Int? = when (this) {
    1 -> R.string.profile_role_vice_president
    2 -> R.string.profile_role_secretary
    3 -> R.string.profile_role_chair
    else -> Timber.e(IllegalStateException("Unknown member role: $this")).let { null }
}
