/*
 * Holds the display data for a room and the groups within it.
 */
package room

import app.agenda.Group

data class Room(
    val name: String,
    val id: String,
    val imageUrl: String?,
    val color: String?,
    val groups: List<Group>,
)
