/*
 * Turns an agenda item's start instant and length in minutes into one "start - end" string, both
 * ends formatted in the clock's time zone.
 */
package cybevel

import time.Clock
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import javax.inject.Inject

class AgendaItemFormatter @Inject constructor(
    private val hourFormatter: DateTimeFormatter,
    private val clock: Clock,
) {

    fun formatRange(start: Instant?, duration: Int): String? {
        // The zone is read on every call, so a changed clock zone applies from the next call on.
        val formatter = hourFormatter.withZone(clock.timeZone())
        return try {
            // With an HH:mm pattern, 09:00 plus 90 minutes gives "09:00 - 10:30"; a null start
            // yields null without formatting.
            start?.let { dateTime ->
                val endTime = dateTime.plus(duration.toLong(), ChronoUnit.MINUTES)
                "${formatter.format(dateTime)} - ${formatter.format(endTime)}"
            }
        } catch (throwable: Throwable) {
            Timber.e("Agenda item type malformed")
            null
        }
    }
}
