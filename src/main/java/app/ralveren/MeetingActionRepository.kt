package app.ralveren

/**
 * Stores the outcome of a meeting action, such as an approval, for the given event id.
 */
interface MeetingActionRepository {
    suspend fun setMeetingFlag(meetingId: String, flag: Boolean)
}
