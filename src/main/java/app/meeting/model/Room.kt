/*
 * Plain holder of a room's name, id, and optional image and colors.
 */
package app.meeting.model

data class Room(
    val name: String,
    val id: String,
    val imageUrl: String?,
    val color: String?,
    val foregroundColor: String?
)
