package app.ui.meetings

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A room logo's colours from the room's data; a missing or bad one is made to contrast with the other. */
@RunWith(RobolectricTestRunner::class)
class ColorParserTest {

    @Test
    fun missingOrBadColoursContrastWithTheOther() {
        assertEquals(Color.parseColor("#1A3A5F") to Color.WHITE, ColorParser.parseColorPair("#1A3A5F", "#FFFFFF"))
        assertEquals(Color.WHITE to Color.BLACK, ColorParser.parseColorPair("#FFFFFF", "bad"))
        assertEquals(Color.WHITE to Color.BLACK, ColorParser.parseColorPair(null, "#000000"))
        assertEquals(Color.BLACK to Color.WHITE, ColorParser.parseColorPair(null, null))
    }
}
