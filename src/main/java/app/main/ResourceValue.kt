package app.main

/**
 * The colours a room paints its bars with: foregroundColor for icons and text (read by the
 * bindings also as tint and text colour) over backgroundColor.
 */
data class ResourceValue(val foregroundColor: Int, val backgroundColor: Int) {
    val tintColor: Int get() = foregroundColor
    val textColor: Int get() = foregroundColor
}
