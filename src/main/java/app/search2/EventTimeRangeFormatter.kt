package app.search2

import android.content.Context
import ch.velsator.boardroom.R
import org.threeten.bp.ZonedDateTime

class EventTimeRangeFormatter(
    private val formatter: org.threeten.bp.format.DateTimeFormatter,
    private val hourFormatter: org.threeten.bp.format.DateTimeFormatter,
    private val clock: org.threeten.bp.Clock,
    private val context: Context
) {

    /**
     * Start and end go through clock.zone and the same conversion. The result fills
     * R.string.duration with the start text first, then the end text.
     */
    fun formatRange(start: ZonedDateTime, end: ZonedDateTime): String {
        val startLocal = start.withZoneSameInstant(clock.zone)
        val endLocal = end.withZoneSameInstant(clock.zone)

        val startText = formatter.format(startLocal)
        // Same day: only the end hour is shown
        val endText = if (startLocal.toLocalDate() == endLocal.toLocalDate()) {
            hourFormatter.format(endLocal)
        } else {
            formatter.format(endLocal)
        }

        return context.getString(R.string.duration, startText, endText)
    }
}
