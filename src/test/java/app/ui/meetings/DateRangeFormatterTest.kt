/*
 * Checks DateRangeFormatter.formatRange on fixed UTC instants, shown in the Zurich zone of the
 * clock handed to it, against whole expected strings.
 */
package app.ui.meetings

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/** A meeting's dates in the list, in the device's time zone. */
@RunWith(RobolectricTestRunner::class)
class DateRangeFormatterTest {
    /**
     * The clock is fixed at the epoch in Europe/Zurich, so ranges are shown in that zone; the
     * expected strings use the second, third and fourth patterns.
     */
    private val formatter = DateRangeFormatter(
        DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"), DateTimeFormatter.ofPattern("EEE dd.MM. HH:mm"),
        DateTimeFormatter.ofPattern("dd.MM.yyyy"), DateTimeFormatter.ofPattern("HH:mm"),
        Clock.fixed(Instant.EPOCH, ZoneId.of("Europe/Zurich")), RuntimeEnvironment.getApplication().resources)

    /**
     * Appending "Z" makes the text a UTC date-time, so "2026-03-01T23:30:00" parses to 23:30 at
     * offset zero.
     */
    private fun utc(text: String) = ZonedDateTime.parse(text + "Z")

    @Test
    fun oneDayInTheDevicesZoneShowsOneDateAndTheHours() {
        // 23:30 to 00:30 UTC is 00:30 to 01:30 on one day in Zurich.
        assertEquals("02.03.2026, 00:30 – 01:30", formatter.formatRange(utc("2026-03-01T23:30:00"), utc("2026-03-02T00:30:00")))
        // 08:00 and 16:00 UTC on two days are 09:00 Monday and 17:00 Tuesday in Zurich (UTC+1 in
        // early March), so each end shows its own weekday and date.
        assertEquals("Mon 02.03. 09:00 – Tue 03.03. 17:00", formatter.formatRange(utc("2026-03-02T08:00:00"), utc("2026-03-03T16:00:00")))
    }
}
