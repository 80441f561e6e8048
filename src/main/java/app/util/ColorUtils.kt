package app.util

import android.content.Context
import android.graphics.Color
import kotlin.math.roundToInt

/**
 * Converts between density-independent pixels and pixels with the display density of context.
 */
object ColorUtils {
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    fun convertToPx(dp: Int, context: Context): Int = dpToPx(dp, context)

    /** White (-1) on dark colours, black on light ones, for text or a derived background. */
    @JvmStatic
    fun contrastColor(color: Int): Int =
        if (androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE
}

fun Int.contrastTextColor(): Int = ColorUtils.contrastColor(this)

fun dpToPx(dp: Int, context: Context): Int = ColorUtils.dpToPx(dp, context)

@JvmName("intDpToPx")
fun Int.dpToPx(context: Context): Int = ColorUtils.dpToPx(this, context)

fun Int.toDp(context: Context): Int = (this / context.resources.displayMetrics.density).roundToInt()
