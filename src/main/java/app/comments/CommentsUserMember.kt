/*
 * Holds a member's id, names and optional profile picture for reaction lists.
 */
package app.comments

data class CommentsUserMember (
    val memberId: String,
    val userFirstName: String,
    val userLastName: String,
    val userProfilePicture: String?
)
