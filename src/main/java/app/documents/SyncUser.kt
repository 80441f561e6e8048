/*
 * Sync record of a user's optional profile picture and the time it was updated.
 */
package app.documents

import java.util.Date

data class SyncUser(
    val userId: String,
    val profilePicture: String?,
    val profilePictureUpdatedAt: Date?
)
