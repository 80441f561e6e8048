/*
 * Holds one member's names, initials, ids, groups and an optional role with a flag for showing it.
 */
package app.agenda

data class Member(
    val name: String,
    val lastName: String,
    val initials: String,
    val userId: String,
    val memberId: String,
    val groups: List<*>,
    val role: Int?,
    val showRole: Boolean
)
