/*
 * Observer of nullable room lists that ignores every value, including null.
 */
package ch.velsator.boardroom.feature.meetinglist

internal object NoOpRoomsObserver : (List<RoomUi>?) -> Unit {
    override fun invoke(rooms: List<RoomUi>?) {}
}
