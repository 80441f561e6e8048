package click

/** Told when a group of a room is clicked in the room list. */
interface RoomClickListener {
    fun onRoomClick(roomId: String, groupId: String)
}
