package app.calsavo

/**
 * Immutable room context: id, optional group and own member ids, and two flags.
 */
data class RoomData(
    val minutesAvailable: Boolean,
    val sentRequest: Boolean,
    val roomId: String,
    val groupId: String?,
    val ownMemberIdForRoom: String?,
)
