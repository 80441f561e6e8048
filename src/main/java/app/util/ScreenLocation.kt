package app.util

import android.view.View

/**
 * The view's top-left corner on the screen, as [x, y].
 */
fun View.getScreenLocation(): IntArray = IntArray(2).also { getLocationOnScreen(it) }

/**
 * The y of a location given as [x, y].
 */
fun IntArray.getY(): Int = this[1]
