package app.search2

import android.content.Context
import ch.velsator.boardroom.R
import zl.u_2

class EventTimeRangeFormatter(
    private val formatter: Bl.a_2,
    private val hourFormatter: Bl.a_2,
    private val clock: zl.a_2,
    private val context: Context
) {

    /**
     * Start and end go through clock.a() and the same conversion. The result fills
     * R.string.duration with the start text first, then the end text.
     */
    fun formatRange(start: u_2, end: u_2): String {
        val startLocal = start.c0(clock.a())
        val endLocal = end.c0(clock.a())

        val startText = formatter.a(startLocal)
        // Same day: only the end hour is shown
        val endText = if (startLocal.z() == endLocal.z()) {
            hourFormatter.a(endLocal)
        } else {
            formatter.a(endLocal)
        }

        return context.getString(R.string.duration, startText, endText)
    }
}
