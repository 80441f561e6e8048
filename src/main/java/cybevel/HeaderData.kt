/*
 * Holds a header's lead name and an optional submission state, answer count and attendee count.
 */
package cybevel

import app.agenda.SubmissionState

internal data class HeaderData(
    val leadName: String,
    val state: SubmissionState?,
    val answersCount: Int?,
    val attendeesCount: Int?
)
