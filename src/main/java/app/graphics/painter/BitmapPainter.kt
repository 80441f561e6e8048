/*
 * Draws a rectangle of an ImageBitmap, starting at srcOffset and srcSize wide, scaled to fill the
 * current draw area. The size is checked at construction and reported as the intrinsic size. Alpha
 * and color filter handed down by the base Painter are kept in fields and passed straight to
 * drawImage in onDraw, so the base class never needs a layer.
 */
package app.graphics.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

/**
 * A Painter that draws a subpart of the given [image] into the DrawScope.
 *
 * @param image The image to draw.
 * @param srcOffset The offset from the image's origin to start drawing from, defaults to 0.
 * @param srcSize The subsection of the image to draw, defaults to the full image.
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {

    /**
     * The validated [srcSize], reported as the intrinsic size.
     */
    private val dstSize = validateSrcSize(srcOffset, srcSize)

    /**
     * Latest alpha from applyAlpha, given to drawImage; it starts at DefaultAlpha.
     */
    private var alpha = DefaultAlpha
    private var colorFilter: ColorFilter? = null
    /**
     * Assigned only here, so drawing and equality always use Low.
     */
    private var filterQuality: FilterQuality = FilterQuality.Low

    override val intrinsicSize: Size
        get() = dstSize.toSize()

    private fun validateSrcSize(
        srcOffset: IntOffset,
        srcSize: IntSize
    ) = IntSize(
        srcSize.width.toInt(),
        srcSize.height.toInt()
    ).also {
        // Rejects negative offsets, negative sizes and any size larger than the image; for a 200
        // by 100 image, a srcSize of 250 by 100 throws.
        if (srcOffset.x < 0 ||
            srcOffset.y < 0 ||
            it.width < 0 ||
            it.height < 0 ||
            it.width > image.width ||
            it.height > image.height
        ) {
            throw IllegalArgumentException("Failed requirement.")
        }
    }

    /**
     * Returning true tells the base Painter the alpha is consumed here, so it skips its offscreen
     * layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Compares image, offset, size and filter quality only, as hashCode does; painters that differ
     * just in alpha or color filter are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun DrawScope.onDraw() {
        // The draw area is rounded to whole pixels for the destination, so a 100.4 by 50.6 area
        // draws the source region into 100 by 51.
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(
                size.width.roundToInt(),
                size.height.roundToInt()
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    override fun toString(): String =
        "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=$srcOffset, " +
                "srcSize=$srcSize, " +
                "filterQuality=$filterQuality" +
                ")"
}
