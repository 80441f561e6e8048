/*
 * Holds one member's meeting connection details, with durations in seconds.
 */
package presentation

data class ConnectionData(
    val meetingId: String,
    val memberId: String,
    val duration: Long,
    val startsAt: String,
    val agendaDuration: Map<String, Long>,
)
