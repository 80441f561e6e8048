/*
 * Room join table pairing meetings with members.
 */
package app.cache

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key keeps each pair unique, and both columns are indexed for either-side lookups.
 */
@Entity(
    tableName = "meeting_member_cross_ref",
    primaryKeys = ["meetingId", "memberId"],
    indices = [Index("meetingId"), Index("memberId")]
)
data class MeetingMemberCrossRef (
    val meetingId: String,
    val memberId: String,
)
