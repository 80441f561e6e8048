/*
 * Builds the ConnectionData for a meeting and one member, turning times into epoch-second spans, a
 * zoned timestamp and per-item seconds.
 */
package presentation

import org.threeten.bp.format.DateTimeFormatter
import app.agenda.Meeting
import app.agenda.MessageType
import org.threeten.bp.ZoneId
import java.util.concurrent.TimeUnit

/**
 * startsAt is rendered in the meeting's own time zone as RFC 1123 text; agenda items whose id is
 * in MessageType are dropped, and minutes become seconds (15 gives 900), keeping the last entry
 * for a repeated id.
 */
fun Meeting.toConnectionData(ownMemberId: String) =
    ConnectionData(
        meetingId = id,
        memberId = ownMemberId,
        duration = endDate.toEpochSecond() - startDate.toEpochSecond(),
        startsAt = startDate
            .withZoneSameInstant(ZoneId.of(timezone))
            .format(DateTimeFormatter.RFC_1123_DATE_TIME),
        agendaDuration = agendaItems
            .filter { it.id !in MessageType }
            .map { Pair(it.id, TimeUnit.MINUTES.toSeconds(it.duration.toLong())) }
            .toMap(),
    )
