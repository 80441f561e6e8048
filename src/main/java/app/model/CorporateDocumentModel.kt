/*
 * Immutable corporate document value, filled either field by field or from its sync JSON; only id
 * and roomId must be present.
 */
package app.model

import ch.velsator.boardroom.sync.api.models.CorporateDocumentJson
import java.util.Date

/**
 * Null and empty lists stay distinct, since groups, labels and members are kept exactly as given.
 */
data class CorporateDocumentModel(
    val id: String,
    val groups: List<String>?,
    val created: Date?,
    val modified: Date?,
    val deleted: Date?,
    val name: String?,
    val roomId: String,
    val level: Int?,
    val mimeType: String?,
    val labels: List<String>?,
    val pageCount: Int?,
    val uploadedBy: String?,
    val members: List<String>?,
    val file: String?,
    val thumbnail: String?,
    val annotationUpdate: Date?,
    val isPasswordProtected: Boolean?
) {
    /**
     * Copies every JSON field unchanged in declaration order, with no defaults, so JSON nulls pass
     * through; this only compiles while the JSON's id and roomId are non-null.
     */
    constructor(corporateDocumentJson: CorporateDocumentJson) : this(
        corporateDocumentJson.id,
        corporateDocumentJson.groups,
        corporateDocumentJson.created,
        corporateDocumentJson.modified,
        corporateDocumentJson.deleted,
        corporateDocumentJson.name,
        corporateDocumentJson.roomId,
        corporateDocumentJson.level,
        corporateDocumentJson.mimeType,
        corporateDocumentJson.labels,
        corporateDocumentJson.pageCount,
        corporateDocumentJson.uploadedBy,
        corporateDocumentJson.members,
        corporateDocumentJson.file,
        corporateDocumentJson.thumbnail,
        corporateDocumentJson.annotationUpdate,
        corporateDocumentJson.isPasswordProtected
    )
}
