/*
 * Immutable record of a private document in a room, built either from explicit values or from a
 * PrivateDocumentJson payload. The locallyModified flag is the only field that does not come from
 * the payload. It defaults to false in both constructors and can be set only through the explicit
 * one. Equality and hashCode cover all fifteen fields, the flag included, so a locally edited copy
 * never equals its server copy.
 */
package app.model

import ch.velsator.boardroom.sync.api.models.PrivateDocumentJson
import java.util.Date

class PrivateDocumentModel {
    val id: String
    val created: Date?
    val modified: Date?
    val deleted: Date?
    val name: String?
    val file: String?
    val roomId: String
    /**
     * Only id and roomId are non-null, which is why hashCode adds their hashes without a null
     * fallback.
     */
    val mimeType: String?
    val labels: List<*>?
    val pageCount: Int?
    val ownerId: String?
    val thumbnail: String?
    val annotationUpdate: Date?
    val isPasswordProtected: Boolean?
    val locallyModified: Boolean

    /**
     * A caller that records a local edit must pass locallyModified = true here. Leaving the
     * default marks the document as unmodified.
     */
    constructor(
        id: String,
        created: Date?,
        modified: Date?,
        deleted: Date?,
        name: String?,
        file: String?,
        roomId: String,
        mimeType: String?,
        labels: List<*>?,
        pageCount: Int?,
        ownerId: String?,
        thumbnail: String?,
        annotationUpdate: Date?,
        isPasswordProtected: Boolean?,
        locallyModified: Boolean = false
    ) {
        this.id = id
        this.created = created
        this.modified = modified
        this.deleted = deleted
        this.name = name
        this.file = file
        this.roomId = roomId
        this.mimeType = mimeType
        this.labels = labels
        this.pageCount = pageCount
        this.ownerId = ownerId
        this.thumbnail = thumbnail
        this.annotationUpdate = annotationUpdate
        this.isPasswordProtected = isPasswordProtected
        this.locallyModified = locallyModified
    }

    /**
     * Every document built from a payload starts as not locally modified, whatever state an
     * earlier instance had.
     */
    constructor(privateDocumentJson: PrivateDocumentJson) {
        id = privateDocumentJson.id
        created = privateDocumentJson.created
        modified = privateDocumentJson.modified
        deleted = privateDocumentJson.deleted
        name = privateDocumentJson.name
        file = privateDocumentJson.file
        roomId = privateDocumentJson.roomId
        mimeType = privateDocumentJson.mimeType
        labels = privateDocumentJson.labels
        pageCount = privateDocumentJson.pageCount
        ownerId = privateDocumentJson.ownerId
        thumbnail = privateDocumentJson.thumbnail
        annotationUpdate = privateDocumentJson.annotationUpdate
        isPasswordProtected = privateDocumentJson.isPasswordProtected
        locallyModified = false
    }

    /**
     * Labels are compared with List equality, which checks elements in order. The same labels in a
     * different order make the two documents unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivateDocumentModel) return false
        if (id != other.id) return false
        if (created != other.created) return false
        if (modified != other.modified) return false
        if (deleted != other.deleted) return false
        if (name != other.name) return false
        if (file != other.file) return false
        if (roomId != other.roomId) return false
        if (mimeType != other.mimeType) return false
        if (labels != other.labels) return false
        if (pageCount != other.pageCount) return false
        if (ownerId != other.ownerId) return false
        if (thumbnail != other.thumbnail) return false
        if (annotationUpdate != other.annotationUpdate) return false
        if (isPasswordProtected != other.isPasswordProtected) return false
        return locallyModified == other.locallyModified
    }

    /**
     * Uses the same fields and order as equals. For example, a document whose nullable fields are
     * all null and whose flag is false hashes to 31 to the fourteenth power times id.hashCode(),
     * plus 31 to the eighth power times roomId.hashCode(), plus false.hashCode(), with wrapping
     * Int overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (modified?.hashCode() ?: 0)
        result = 31 * result + (deleted?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (file?.hashCode() ?: 0)
        result = 31 * result + roomId.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (labels?.hashCode() ?: 0)
        result = 31 * result + (pageCount?.hashCode() ?: 0)
        result = 31 * result + (ownerId?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (annotationUpdate?.hashCode() ?: 0)
        result = 31 * result + (isPasswordProtected?.hashCode() ?: 0)
        result = 31 * result + locallyModified.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrivateDocumentModel(id=$id, created=$created, modified=$modified, deleted=$deleted, name=$name, file=$file, roomId=$roomId, mimeType=$mimeType, labels=$labels, pageCount=$pageCount, ownerId=$ownerId, thumbnail=$thumbnail, annotationUpdate=$annotationUpdate, isPasswordProtected=$isPasswordProtected, locallyModified=$locallyModified)"
    }
}
