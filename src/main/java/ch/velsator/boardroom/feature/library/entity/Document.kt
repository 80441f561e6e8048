package ch.velsator.boardroom.feature.library.entity

import org.threeten.bp.Instant

/**
 * A document row of the library list.
 */
data class Document(
    val name: String,
    val id: String,
    val unread: Boolean,
    val pageCount: Int,
    val annotated: Boolean,
    val created: Instant?,
    val mimeType: String?,
    val passwordProtected: Boolean
)
