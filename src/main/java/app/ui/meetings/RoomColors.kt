package app.ui.meetings

import android.graphics.Color

/**
 * A room's header colours: its background colour and the colour of the text and icons on it.
 */
object RoomColors {
    /**
     * Throws IllegalArgumentException when a colour is missing or is no colour string.
     */
    fun parse(color: String?, foregroundColor: String?): Pair<String, String> {
        requireNotNull(color) { "No room color" }
        requireNotNull(foregroundColor) { "No room foreground color" }
        Color.parseColor(color)
        Color.parseColor(foregroundColor)
        return color to foregroundColor
    }
}
