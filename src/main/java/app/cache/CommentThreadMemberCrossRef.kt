/*
 * Room join table pairing comment threads with members.
 */
package app.cache

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key keeps each pair unique, and both columns are indexed for lookups from either
 * side.
 */
@Entity(
    tableName = "comment_thread_member_cross_ref",
    primaryKeys = ["commentThreadId", "memberId"],
    indices = [Index("commentThreadId"), Index("memberId")]
)
data class CommentThreadMemberCrossRef (
    val commentThreadId: String,
    val memberId: String,
)
