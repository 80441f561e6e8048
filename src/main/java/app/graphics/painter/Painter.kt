package app.graphics.painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Alpha and color filter reach the painter through draw. The subclass may consume them, or this
 * class applies them through an offscreen layer.
 */
abstract class Painter {

    private var layer: Paint? = null
    /**
     * This is true while the last alpha or color filter change was left to the base class and
     * needs the layer.
     */
    private var usingLayer = false

    private var colorFilter: ColorFilter? = null
    private var alpha: Float = DefaultAlpha
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    private val drawBlock: DrawScope.() -> Unit = { onDraw() }

    /**
     * Intrinsic size of the Painter in pixels.
     */
    abstract val intrinsicSize: Size

    /**
     * Provides [alpha] from
     * outside when calling [draw].
     */
    private fun setAlpha(alpha: Float) {
        // The subclass callback runs only when the value actually changes between draws.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                if (alpha == DefaultAlpha) {
                    layer?.alpha = alpha
                    usingLayer = false
                } else {
                    obtainLayer().alpha = alpha
                    usingLayer = true
                }
            }
            // The value is recorded even when the subclass consumed it, so repeating the same
            // alpha next frame does nothing.
            this.alpha = alpha
        }
    }

    /**
     * Provides [colorFilter] from
     * outside when calling [draw].
     */
    private fun setColorFilter(colorFilter: ColorFilter?) {
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    layer?.colorFilter = null
                    usingLayer = false
                } else {
                    obtainLayer().colorFilter = colorFilter
                    usingLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
    }

    /**
     * Provides the [layoutDirection] from
     * outside when calling [draw].
     */
    private fun setLayoutDirection(layoutDirection: LayoutDirection) {
        if (this.layoutDirection != layoutDirection) {
            layoutDirection.also {
                // This runs only when the direction differs from the last draw, starting from Ltr.
                onLayoutDirectionChanged(it)
                this.layoutDirection = it
            }
        }
    }

    /**
     * Lazily creates and reuses the paint for the offscreen layer used when
     * alpha or color filter are not consumed by the Painter implementation.
     */
    private fun obtainLayer(): Paint {
        val targetLayer = layer
        return if (targetLayer == null) {
            // The paint is created on first need and reused for every later layer.
            Paint().also { layer = it }
        } else {
            targetLayer
        }
    }

    /**
     * Callback to alert Painter implementations when the alpha value has changed.
     * Implementations can use this opportunity to update the alpha value independent of a
     * layer by returning true.
     *
     * @return true to indicate that Painter implementations consume the alpha parameter, false
     * to indicate that it should be applied to a layer by the base [Painter] implementation.
     */
    protected abstract fun applyAlpha(alpha: Float): Boolean

    /**
     * Callback to notify Painter implementations when the [ColorFilter] has changed.
     *
     * Implementers should return true in this function if the color filter has been consumed.
     * If false is returned, the color filter which was provided will be applied to a default
     * layer which will be rendered into and color filter will be applied to that layer.
     *
     * @param colorFilter the [ColorFilter] that will be drawn with the contents of this Painter
     * a null [ColorFilter] indicates that a previously set [ColorFilter] should be cleared.
     * @return true if the [ColorFilter] has been consumed, false otherwise
     */
    protected abstract fun applyColorFilter(colorFilter: ColorFilter?): Boolean

    /**
     * Callback to notify the Painter of the current [LayoutDirection].
     *
     * @return true if the given layout direction was consumed, false otherwise.
     */
    protected open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection): Boolean = false

    /**
     * Called whenever the Painter should draw its content into the provided DrawScope.
     */
    protected abstract fun DrawScope.onDraw()

    /**
     * Draw [Painter] into the provided [DrawScope] with the provided
     * [alpha] and [colorFilter].
     */
    fun DrawScope.draw(
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?,
    ) {
        // update alpha and colorFilter
        setAlpha(alpha)
        setColorFilter(colorFilter)

        // update layoutDirection
        setLayoutDirection(layoutDirection)

        // inset the drawing area so the content is drawn into [size] at the top left
        val translateWidth = this.size.width - size.width
        val translateHeight = this.size.height - size.height
        // The right and bottom edges are inset by the size difference. For example, a 100x80 scope
        // and a 60x40 size give insets of 40 and 40, leaving a 60x40 area at the top left.
        drawContext.transform.inset(0f, 0f, translateWidth, translateHeight)

        // Fully transparent or empty content skips drawing, but the inset below is still reversed.
        if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
            // apply alpha and colorFilter on an extracted layer
            if (usingLayer) {
                val bounds = Rect(Offset.Zero, size)
                val canvas = drawContext.canvas
                val targetLayer = obtainLayer()

                try {
                    // The layer paint's alpha and color filter are applied to everything drawn
                    // inside these bounds.
                    canvas.saveLayer(bounds, targetLayer)
                    onDraw()
                } finally {
                    // Restoring in finally keeps the canvas save stack balanced even if onDraw
                    // throws.
                    canvas.restore()
                }

            } else {
                // directly use alpha and colorFilter
                onDraw()
            }
        }

        // This undoes the earlier inset so the caller's transform is unchanged after draw.
        drawContext.transform.inset(
            -0f,
            -0f,
            -translateWidth,
            -translateHeight
        )
    }
}
