/*
 * Remembers which meeting was last open, together with the date recorded for it.
 */
package app.model

import java.util.Date

data class LastOpenMeetingStateModel(val meetingId: String, val date: Date)
