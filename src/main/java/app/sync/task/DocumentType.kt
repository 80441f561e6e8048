/*
 * Kinds of synced files; fromName matches names exactly and case-sensitively, so null or unmatched
 * names give Unknown.
 */
package app.sync.task

enum class DocumentType {
    Document,
    DocumentThumbnail,
    Invitation,
    Avatar,
    RoomLogo,
    OwnProfilePicture,
    FeedbackImage,
    Unknown;

    companion object {
        fun fromName(name: String?): DocumentType {
            return values().find { it.name == name } ?: Unknown
        }
    }
}
