package cybevel

import app.time.Clock
import app.time.DateFormatter
import app.time.DateTime
import app.time.DurationUnit
import timber.log.Timber
import javax.inject.Inject

class AgendaItemFormatter @Inject constructor(
    private val hourFormatter: DateFormatter,
    private val clock: Clock,
) {

    /**
     * Returns "start - end", where end is start plus duration minutes, in the clock's time zone.
     * For example, a 09:30 start with 45 minutes gives 09:30 - 10:15. A null start or any failure
     * gives null.
     */
    fun formatRange(start: DateTime?, duration: Int): String? {
        val formatter = hourFormatter.forTimeZone(clock.timeZone())
        return try {
            start?.let { dateTime ->
                val endTime = dateTime.plus(duration.toLong(), DurationUnit.MINUTES)
                "${formatter.format(dateTime)} - ${formatter.format(endTime)}"
            }
        } catch (throwable: Throwable) {
            Timber.e("Agenda item type malformed")
            null
        }
    }
}
