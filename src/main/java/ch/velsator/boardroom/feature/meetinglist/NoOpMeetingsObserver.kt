/*
 * Observer of nullable meeting lists that ignores every value, including null.
 */
package ch.velsator.boardroom.feature.meetinglist

internal object NoOpMeetingsObserver : (List<MeetingUi>?) -> Unit {
    override fun invoke(meetings: List<MeetingUi>?) {}
}
