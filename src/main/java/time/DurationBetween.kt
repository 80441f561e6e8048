package time

import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

/**
 * The span from [start] to [now] as a point a DateTimeFormatter can print: [start] in the zone of
 * [now]. A missing start is taken as [now].
 */
fun durationBetween(start: Instant?, now: ZonedDateTime): ZonedDateTime =
    start?.atZone(now.zone) ?: now
