package app.fileviewer.annotations

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.text.TextPaint
import androidx.core.graphics.withSave
import kotlin.math.max

/**
 * A drawable that draws the user name and the file name as a watermark on the document.
 */
internal class UserWatermarkDrawable(
    pageCoordinates: RectF,
    private val userName: String,
    private val fileName: String
) : Qf.a_2() {

    private val textPaint = TextPaint()
    private val mappedBounds = RectF()
    private var pageBounds = pageCoordinates
    private var textHeight = 0f

    init {
        textPaint.color = Color.BLACK
        // Fixed at floor(255*0.2) = 51, and setAlpha does not change it.
        textPaint.setPaintAlpha(0.2)
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true
        // mappedBounds is still empty here, so the target width is zero until b receives a matrix.
        updateTextSize()
    }

    companion object

    private fun updateTextSize() {
        val basePaint = Paint(textPaint).apply {
            textSize = 40f
        }
        // Try to set text size based on name and file name. If the name is shorter than 10 characters, we measure the
        // space it would take without limiting so that shorter names do not get bigger.
        val userNameWidth = basePaint.measureText(if (userName.length >= 10) userName else "wwwwwwwwww")
        val fileNameWidth = basePaint.measureText(fileName)
        // Never zero, because short names are measured by their ten-character placeholder. For
        // example, 1000x600 mapped bounds give a target of 0.8*sqrt(2)*600 ≈ 678.8. If the longest
        // line measures 400 at size 40, the text size becomes about 67.9.
        val measuredText = max(userNameWidth, fileNameWidth)
        // We compute the text size proportionally to the page.
        textPaint.textSize = basePaint.textSize * computeBaseTextSize() / measuredText

        // The line height is the font's ascent plus its descent.
        textHeight = -textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent
    }

    /**
     * Computes the width in pixels that the longest line of the watermark should take up.
     */
    private fun computeBaseTextSize() = mappedBounds.getDiagonal() * 0.8f

    private fun updateMappedBounds() {
        // Recomputes the page rectangle and the text size on every matrix passed to b, so the text
        // size follows each matrix change.
        a().mapRect(mappedBounds, pageBounds)
        updateTextSize()
    }

    override fun b(matrix: Matrix) {
        super.b(matrix)
        updateMappedBounds()
    }

    override fun draw(canvas: Canvas) {
        canvas.withSave {
            canvas.rotateCanvas(-45f)
            // drawText takes a baseline y. The two baselines sit half a line height above and
            // below the centre, one line height apart, and the text runs diagonally after the
            // rotation.
            drawText(userName, canvas.getCenterX(), canvas.getCenterY() - (textHeight / 2f), textPaint)
            drawText(fileName, canvas.getCenterX(), canvas.getCenterY() + (textHeight / 2f), textPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        // Alpha is already set by text paint
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // We don't use color filters
        invalidateSelf()
    }

    /**
     * Translucent because the paint alpha is 51.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
