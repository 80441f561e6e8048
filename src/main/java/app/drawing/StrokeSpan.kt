/*
 * Text span that applies a Compose DrawStyle to the platform TextPaint, so text is drawn filled or
 * outlined. Compose stroke caps and joins are translated to their Paint enums through toCap and
 * toJoin. A null paint is ignored.
 */
package app.drawing

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class StrokeSpan(
    private val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    /**
     * Caps it does not recognise fall back to BUTT, the same result as Butt.
     */
    private fun toCap(i: StrokeCap): Paint.Cap = when {
        i == StrokeCap.Butt -> Paint.Cap.BUTT
        i == StrokeCap.Round -> Paint.Cap.ROUND
        i == StrokeCap.Square -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

    /**
     * Joins it does not recognise fall back to MITER, the same result as Miter.
     */
    private fun toJoin(i: StrokeJoin): Paint.Join = when {
        i == StrokeJoin.Miter -> Paint.Join.MITER
        i == StrokeJoin.Round -> Paint.Join.ROUND
        i == StrokeJoin.Bevel -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }

    override fun updateDrawState(tp: TextPaint?) {
        tp?.apply {
            // DrawStyle subtypes other than Fill and Stroke leave the paint unchanged.
            when (val s = this@StrokeSpan.style) {
                // Fill only switches the paint style, so width, miter, join, cap and path effect
                // set by an earlier span stay on the paint.
                Fill -> this.style = Paint.Style.FILL
                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    // Width and miter are copied as given; a width of zero draws a hairline on an
                    // Android Paint.
                    strokeWidth = s.width
                    strokeMiter = s.miter
                    strokeJoin = toJoin(s.join)
                    strokeCap = toCap(s.cap)
                    // Applies the stroke's own path effect, clearing any left on the paint by an
                    // earlier span when the stroke has none.
                    pathEffect = s.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
