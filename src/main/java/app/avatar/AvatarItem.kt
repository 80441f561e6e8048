package app.avatar

import java.util.Date

/**
 * A user's profile picture to keep on the device: the user id, the picture's url and when it last
 * changed.
 */
data class AvatarItem(
    val id: String,
    val logo: String?,
    val modified: Date?
)
