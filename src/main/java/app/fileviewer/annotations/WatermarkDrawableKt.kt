/*
 * Small paint and canvas helpers used by the watermark drawable, plus a factory for
 * UserWatermarkDrawable.
 */
package app.fileviewer.annotations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.sqrt

internal fun Paint.setPaintAlpha(alpha: Double) {
    // Alpha is given as a 0 to 1 fraction; for example, 0.2 gives floor(255 × 0.2) = 51.
    this.alpha = floor(255 * alpha).toInt()
}

internal fun Canvas.rotateCanvas(angle: Float) {
    // Rotates about the centre of the canvas, not about its origin.
    rotate(angle, getCenterX(), getCenterY())
}

internal fun Canvas.getCenterX() = width / 2.0f

internal fun Canvas.getCenterY() = height / 2.0f

/** Computes the diagonal of the largest square that fits into the rectangle. */
internal fun RectF.getDiagonal() = sqrt(2f) * (min(width(), height()))

internal fun createUserWatermarkDrawable(
    pageCoordinates: RectF,
    userName: String,
    fileName: String
): UserWatermarkDrawable = UserWatermarkDrawable(pageCoordinates, userName, fileName)
