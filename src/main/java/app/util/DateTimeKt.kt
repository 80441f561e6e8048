/*
 * Converts between java.util.Date and ThreeTen types; dates are read as UTC instants before any
 * zone shift.
 */
package app.util

import java.util.Date
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

fun Date.isBefore(millis: Long) = before(Date(millis))

fun Instant.toDate2(): Date = DateTimeUtils.toDate(this)

fun Date.toInstant2(): Instant = DateTimeUtils.toInstant(this)

fun Date.toZonedDateTime(timezone: String) = convertToZone(this, timezone)

fun convertToZone(start: Date, timezone: String): ZonedDateTime = ZonedDateTime.ofInstant(
    Instant.ofEpochMilli(start.time),
    ZoneId.of("UTC")
).withZoneSameInstant(ZoneId.of(timezone))

/**
 * The calendar date is taken in UTC, so it may differ from the date in the device's own zone.
 */
fun Date.toLocalDate2(): LocalDate = ZonedDateTime.ofInstant(
    toInstant2(),
    ZoneId.of("UTC")
).toLocalDate()
