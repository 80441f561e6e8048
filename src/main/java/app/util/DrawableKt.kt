/*
 * Gives an independent mutable copy, or null when there is no constant state.
 */
package app.util

import android.graphics.drawable.Drawable

fun Drawable.mutateCopy() = constantState?.newDrawable()?.mutate()
