package app.list.decor

import android.graphics.Path

/**
 * A closed triangle width wide and height high, its tip at the bottom centre, starting at (0, 0).
 */
fun createArrowPath(width: Float, height: Float): Path = Path().apply {
    moveTo(0f, 0f)
    lineTo(width, 0f)
    lineTo(width / 2, height)
    close()
}
