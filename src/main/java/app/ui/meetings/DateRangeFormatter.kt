package app.ui.meetings

import android.content.res.Resources

class DateRangeFormatter(
    private val dateTimeFormatter: Bl.a_2,
    private val dateTimeFormatterWithDayName: Bl.a_2,
    private val dateFormatter: Bl.a_2,
    private val timeFormatter: Bl.a_2,
    private val clock: zl.a_2,
    private val resources: Resources
) {

    /**
     * Both ends are converted with clock.a() before E() is compared; equal E() gives one date plus
     * a time range.
     */
    fun formatRange(start: zl.u_2, end: zl.u_2): String {
        val startConverted = start.c0(clock.a())
        val endConverted = end.c0(clock.a())
        return if (startConverted.E() == endConverted.E()) {
            resources.getString(
                R.string.dateTimeTimeRangeFormatter,
                startConverted.p(dateFormatter),
                formatDateRange(start, end)
            )
        } else {
            resources.getString(
                R.string.timeRangeFormatter,
                startConverted.p(dateTimeFormatterWithDayName),
                endConverted.p(dateTimeFormatterWithDayName)
            )
        }
    }

    fun formatDateTime(dateTime: zl.f_2): String =
        zl.h_2.K(dateTime, clock.a()).p(dateTimeFormatter)

    fun formatDate(date: zl.u_2): String = date.c0(clock.a()).p(dateFormatter)

    /**
     * Each end is converted with clock.a() and then formatted with timeFormatter.
     */
    fun formatDateRange(start: zl.u_2, end: zl.u_2): String = resources.getString(
        R.string.timeRangeFormatter,
        timeFormatter.a(start.c0(clock.a())),
        timeFormatter.a(end.c0(clock.a()))
    )

}
