package app.text

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Colors the visible name of a mention.
 */
class MentionColorSpan(@ColorInt color: Int) : ForegroundColorSpan(color)
