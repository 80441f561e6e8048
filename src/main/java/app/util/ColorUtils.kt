package app.util

import android.content.Context
import kotlin.math.roundToInt

/**
 * Converts between density-independent pixels and pixels with the display density of context.
 */
object ColorUtils {
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    fun convertToPx(dp: Int, context: Context): Int = dpToPx(dp, context)
}

fun dpToPx(dp: Int, context: Context): Int = ColorUtils.dpToPx(dp, context)

@JvmName("intDpToPx")
fun Int.dpToPx(context: Context): Int = ColorUtils.dpToPx(this, context)

fun Int.toDp(context: Context): Int = (this / context.resources.displayMetrics.density).roundToInt()
