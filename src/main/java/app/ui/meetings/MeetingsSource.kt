package app.ui.meetings

import androidx.lifecycle.LiveData
import app.meeting.model.Meeting
import app.meeting.model.Room

interface MeetingsSource {
    /**
     * roomId and groupId may be null; with no roomId every meeting is observed.
     */
    suspend fun getMeetingsLive(roomId: String? = null, groupId: String? = null): LiveData<List<Meeting>>

    /** The room with this id, or null. */
    suspend fun deleteMeeting(id: String): Room?

    /** The name of the group with this id, or null. */
    suspend fun getMeetingById(id: String): String?
}
