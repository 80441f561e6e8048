/*
 * Builds EventTimeRangeFormatter with a full date-time pattern, a time-only pattern and a clock
 * fixed in the Europe/Zurich zone. It then formats two ranges given in UTC, one ending on the same
 * local day and one ending on the next.
 */
package app.search2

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

/** A meeting found by the global search shows its time; the end's date only when it is another day. */
@RunWith(RobolectricTestRunner::class)
class EventTimeRangeFormatterTest {

    @Test
    fun endDateOnlyWhenTheMeetingEndsOnAnotherDay() {
        val formatter = EventTimeRangeFormatter(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"), DateTimeFormatter.ofPattern("HH:mm"),
            Clock.fixed(Instant.EPOCH, ZoneId.of("Europe/Zurich")), RuntimeEnvironment.getApplication())

        // 08:00 and 10:30 UTC become 09:00 and 11:30 in the clock's zone on the same day, so the
        // end shows only its time.
        assertEquals("02.03.2026 09:00 – 11:30", formatter.formatRange(ZonedDateTime.parse("2026-03-02T08:00:00Z"), ZonedDateTime.parse("2026-03-02T10:30:00Z")))
        // 00:30 UTC on the next day becomes 01:30 local on that later date, so the end uses the
        // full date-time pattern.
        assertEquals("02.03.2026 09:00 – 03.03.2026 01:30", formatter.formatRange(ZonedDateTime.parse("2026-03-02T08:00:00Z"), ZonedDateTime.parse("2026-03-03T00:30:00Z")))
    }
}
