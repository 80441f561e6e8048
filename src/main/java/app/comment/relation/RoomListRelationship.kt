/*
 * Room result type that pairs an embedded room with the list of group rows whose room_id matches
 * it.
 */
package app.comment.relation

import androidx.room.Embedded
import androidx.room.Relation
import app.model.GroupModel
import app.model.RoomModel

data class RoomListRelationship(
    @Embedded val room: RoomModel,
    @SkipInRestore
    @Relation(
        parentColumn = "room_id",
        entityColumn = "room_id",
        entity = GroupModel::class,
    ) val groups: List<GroupModel>
)
