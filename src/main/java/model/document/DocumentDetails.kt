package model.document

import org.threeten.bp.Instant

/**
 * What the library's file details show of one document; labels are label ids.
 */
data class DocumentDetails(
    val name: String,
    val id: String,
    val unread: Boolean,
    val pageCount: Int,
    val annotated: Boolean,
    val favorite: Boolean,
    val labels: List<String>,
    val created: Instant?,
    val mimeType: String?,
    val needsWatermark: Boolean
)
