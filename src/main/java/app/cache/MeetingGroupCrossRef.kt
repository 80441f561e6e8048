/*
 * Room join table pairing meetings with groups.
 */
package app.cache

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key keeps each pair unique, and both columns are indexed for either-side lookups.
 */
@Entity(
    tableName = "meeting_group_cross_ref",
    primaryKeys = ["meetingId", "groupId"],
    indices = [Index("meetingId"), Index("groupId")]
)
data class MeetingGroupCrossRef (
    val meetingId: String,
    val groupId: String
)
