package app.document

/**
 * What the file viewer knows of a document before opening it: its room's access level and
 * copy-paste and watermark rules, whether it needs a password, and the reader's last page and unread
 * state.
 */
data class DocumentInfo(
    val id: String,
    val name: String?,
    val pageCount: Int?,
    val level: Int,
    val copyPasteEnabled: Boolean,
    val requiresPasswordValidation: Boolean,
    val needsWatermark: Boolean,
    val lastPage: Int?,
    val isUnread: Boolean
)
