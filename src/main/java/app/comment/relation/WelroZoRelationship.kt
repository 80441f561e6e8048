/*
 * Room result type that gathers what is loaded around one meeting: its room, its agenda items with
 * their documents, its groups, the members matching its member_id with their users, and its
 * comment threads with their members. Room fills each relation by matching the named column of the
 * embedded meeting against the same column in the related table, so a list relation with no
 * matching rows comes back empty.
 */
package app.comment.relation

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation
import app.model.AgendaItemModel
import app.model.CommentThreadModel
import app.model.GroupModel
import app.model.MeetingModel
import app.model.MemberModel
import app.model.RoomModel

data class WelroZoRelationship(
    @Embedded
    val meeting: MeetingModel,

    @Relation(
        entity = RoomModel::class,
        parentColumn = "room_id",
        entityColumn = "room_id",
    )
    val room: RoomMeetingProjection,

    @Relation(
        entity = AgendaItemModel::class,
        parentColumn = "meeting_id",
        entityColumn = "meeting_id",
    )
    val agendaItems: List<AgendaItemWithDocuments>,

    @SkipInRestore
    @Relation(
        entity = GroupModel::class,
        parentColumn = "meeting_id",
        entityColumn = "meeting_id",
    )
    val groups: List<GroupModel>,

    @Relation(
        entityColumn = "member_id",
        parentColumn = "member_id",
        entity = MemberModel::class,
    )
    val members: List<MemberWithUser>,

    @Relation(
        entity = CommentThreadModel::class,
        parentColumn = "meeting_id",
        entityColumn = "meeting_id",
    )
    val commentThreads: List<CommentThreadWithMember>
) {

    /**
     * Reads only these renamed columns from the RoomModel table for the meeting's room, so that
     * table must provide every listed column name.
     */
    data class RoomMeetingProjection(
        @ColumnInfo(name = "room_id") val id: String,
        @ColumnInfo(name = "room_name") val name: String,
        @ColumnInfo(name = "room_comments_enabled") val commentsEnabled: Boolean,
        @ColumnInfo(name = "room_logo_background_color") val logoBackgroundColor: String?,
        @ColumnInfo(name = "room_logo_foreground_color") val logoForegroundColor: String?,
        @ColumnInfo(name = "room_velsator_meet") val videoCallsEnabled: Boolean
    )
}
