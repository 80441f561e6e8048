/*
 * Room result type that joins a file viewer document to its room and to all user states sharing
 * its document_id, and exposes them through DocumentRoomLink. The room is read from the RoomModel
 * table as a RoomProjection rather than a full entity.
 */
package app.comment.relation

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Relation
import app.documents.FileViewerDocument
import app.model.RoomModel
import app.model.UserStateModel

data class PrivateFileViewerDocumentRelationship(

    @Embedded
    override val document: FileViewerDocument,

    @ColumnInfo(name = "room_id")
    val roomId: String,

    @Relation(
        entity = RoomModel::class,
        parentColumn = "room_id",
        entityColumn = "room_id",
    )
    override val room: DocumentRoomLink.RoomProjection,

    @SkipInRestore
    @Relation(
        entity = UserStateModel::class,
        parentColumn = "document_id",
        entityColumn = "document_id",
    )
    override val states: List<UserStateModel>,
) : DocumentRoomLink {
    /**
     * Always -1 on every instance; it is not read from a query column.
     */
    override val level: Int? = -1
}
