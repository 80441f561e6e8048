package cybevel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import time.Clock

/** An agenda item's time slot: its start and its duration, in the device's zone. */
class AgendaItemFormatterTest {
    private val formatter = AgendaItemFormatter(DateTimeFormatter.ofPattern("HH:mm"),
        Clock(org.threeten.bp.Clock.system(ZoneId.of("Europe/Zurich"))))

    @Test
    fun slotRunsFromTheStartForTheDuration() {
        assertEquals("09:30 - 10:15", formatter.formatRange(Instant.parse("2026-03-02T08:30:00Z"), 45))
        assertNull(formatter.formatRange(null, 45))
    }
}
