/*
 * A Glide BitmapTransformation that crops the image to a circle and then strokes a ring of
 * borderColor, borderWidth pixels wide, on top of it. The disk cache key, equals and hashCode all
 * depend on the same two parameters plus ID. That way Glide treats instances with equal width and
 * colour as the same transformation and reuses their cached output.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.ColorInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest
import kotlin.math.max

internal class CropCircleWithBorderTransformation(
    private val borderWidth: Int = 4,
    @ColorInt private val borderColor: Int = Color.WHITE
) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // String concatenation gives, for the defaults (width 4, Color.WHITE as -1),
        // "CropCircleWithBorderTransformation.14-1".
        val key = ID + borderWidth + borderColor
        messageDigest.update(key.toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        // Copying the density keeps the result displayed at the same scale as the source bitmap.
        bitmap.density = toTransform.density

        val paint = Paint().apply {
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
            isAntiAlias = true
        }

        Canvas(bitmap).apply {
            // The stroke is centred on the circle's path, so subtracting half the width keeps the
            // ring inside the bitmap. For example, at 100x100 with width 4 the radius is 48 and
            // the stroke spans 46 to 50.
            drawCircle(
                /* cx = */ outWidth.toFloat() / 2,
                /* cy = */ outHeight.toFloat() / 2,
                /* radius = */ max(outWidth, outHeight).toFloat() / 2 - borderWidth.toFloat() / 2,
                /* paint = */ paint
            )
        }

        return bitmap
    }

    /**
     * Compares the same fields that feed the cache key, so equal instances produce identical
     * output.
     */
    override fun equals(other: Any?): Boolean {

        if (other is CropCircleWithBorderTransformation) {
            return other.borderWidth == borderWidth && other.borderColor == borderColor
        }
        return false
    }

    override fun hashCode(): Int = -1449220354 + borderWidth * 100 + borderColor + 10

    companion object {
        /**
         * Part of the cache key, so changing it keeps earlier cached results from being reused.
         */
        private const val ID = "CropCircleWithBorderTransformation.1"
    }
}
