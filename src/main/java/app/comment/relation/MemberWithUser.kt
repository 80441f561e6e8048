/*
 * Room result type that pairs one embedded member row with the user row whose user_id matches the
 * member's.
 */
package app.comment.relation

import androidx.room.Embedded
import androidx.room.Relation
import app.model.MemberModel
import app.model.UserModel

data class MemberWithUser(
    @Embedded val member: MemberModel,
    @Relation(entityColumn = "user_id", parentColumn = "user_id")
    val user: UserModel
)
