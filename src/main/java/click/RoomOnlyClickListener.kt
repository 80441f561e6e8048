package click

/** Told when a room itself (not one of its groups) is clicked in the room list. */
interface RoomOnlyClickListener {
    fun onRoomOnlyClick(roomId: String)
}
