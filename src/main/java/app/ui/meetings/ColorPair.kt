package app.ui.meetings

import android.graphics.Color

/** A room's background colour (first) and the colour of text and icons on it (second). */
typealias ColorPair = Pair<Int, Int>

/**
 * Null when either colour is missing; throws IllegalArgumentException for a string that is no colour.
 */
fun parseColorPair(color: String?, foregroundColor: String?): ColorPair? =
    if (color == null || foregroundColor == null) null else Color.parseColor(color) to Color.parseColor(foregroundColor)
