/*
 * Formats meeting times in the zone of the injected clock. Each method first moves its input into
 * clock.zone and then applies one of the injected formatters. formatRange reuses formatDateRange
 * when both ends fall on the same day, so the two share the timeRangeFormatter string resource.
 */
package app.ui.meetings

import app.R
import android.content.res.Resources
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateRangeFormatter(
    private val dateTimeFormatter: DateTimeFormatter,
    private val dateTimeFormatterWithDayName: DateTimeFormatter,
    private val dateFormatter: DateTimeFormatter,
    private val timeFormatter: DateTimeFormatter,
    private val clock: Clock,
    private val resources: Resources
) {

    /**
     * Both ends are converted with clock.zone before toLocalDate() is compared; equal dates give one date plus
     * a time range.
     */
    fun formatRange(start: ZonedDateTime, end: ZonedDateTime): String {
        val startConverted = start.withZoneSameInstant(clock.zone)
        val endConverted = end.withZoneSameInstant(clock.zone)
        // The dates are compared after conversion. For example, 23:30 to 00:30 the next day in UTC
        // both become one local date in a UTC+1 zone, so the same-day branch is taken.
        return if (startConverted.toLocalDate() == endConverted.toLocalDate()) {
            resources.getString(
                R.string.dateTimeTimeRangeFormatter,
                startConverted.format(dateFormatter),
                formatDateRange(start, end)
            )
        } else {
            // The ends fall on different local days, so each one is shown with its day name and
            // full date-time.
            resources.getString(
                R.string.timeRangeFormatter,
                startConverted.format(dateTimeFormatterWithDayName),
                endConverted.format(dateTimeFormatterWithDayName)
            )
        }
    }

    /**
     * An Instant has no zone of its own, so it is placed directly in clock.zone through
     * LocalDateTime.ofInstant.
     */
    fun formatDateTime(dateTime: Instant): String =
        LocalDateTime.ofInstant(dateTime, clock.zone).format(dateTimeFormatter)

    fun formatDate(date: ZonedDateTime): String = date.withZoneSameInstant(clock.zone).format(dateFormatter)

    /**
     * Each end is converted with clock.zone and then formatted with timeFormatter.
     */
    fun formatDateRange(start: ZonedDateTime, end: ZonedDateTime): String = resources.getString(
        R.string.timeRangeFormatter,
        timeFormatter.format(start.withZoneSameInstant(clock.zone)),
        timeFormatter.format(end.withZoneSameInstant(clock.zone))
    )

}
