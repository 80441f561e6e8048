/*
 * Draws a text label centred on a filled circle whose border is a stroked, optionally shadowed
 * ring. The text is laid out once in init as a single centred StaticLayout. draw moves the canvas
 * origin to the centre of drawRect, paints the stroke circle, paints the fill circle over it and
 * then draws the layout shifted by half its size. drawRect spans 0..size when fitBounds is set,
 * and each setMatrix call recomputes it from sourceRect through the inherited matrix. The same
 * rectangle sets the drawable bounds and the area hitTest checks.
 */
package app.ui3

import Qf.a_2
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.ceil

// Drawable that draws text centred in a filled, stroked circle
class CircleTextDrawable (
    text: String,
    x: Float = 0f,
    y: Float = 0f,

    // Overall size of the drawable generated around the circle
    private val size: Int = 100,

    // Whether we fill the entire drawable size we allocate
    fitBounds: Boolean = false,

    // Diameter of circle in pixels
    private val diameter: Float = size * 0.8f,

    private val fillColor: Int = Color.parseColor("#FF6008"),

    // Text size in pixels - defaults to 60% of the diameter
    private val textSize: Float = diameter * 0.6f,

    private val textColor: Int = Color.WHITE,

    private val strokeColor: Int = Color.WHITE,

    private val hasShadow: Boolean = true,

    // Width of stroke in pixels
    private val strokeWidth: Float = diameter / 20f,

) : a_2()
{
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Assigned only in init and read by drawText and translateToTextCenter.
     */
    private val textLayout: StaticLayout

    private val drawRect = RectF()

    /**
     * A zero-size rectangle at (x, y), so mapping it through the matrix gives the point the circle
     * is centred on.
     */
    private val sourceRect = RectF(x, y, x, y)

    init {
       textPaint.apply {
           color = textColor
           isDither = true
           this.textSize = textSize
       }

       // Rounded up so the whole text fits on one line, for example a desired width of 57.3 gives
       // 58.
       val textWidth = ceil(Layout.getDesiredWidth(text, textPaint)).toInt()

       textLayout = StaticLayout.Builder
           .obtain(text, 0, text.length, textPaint, textWidth)
           .setAlignment(Layout.Alignment.ALIGN_CENTER)
           .setLineSpacing(0f, 1f)
           .setIncludePad(false)
           .build()

        fillPaint.apply {
            color = fillColor
            style = Paint.Style.FILL
            isDither = true
        }

        strokePaint.apply {
            color = strokeColor
            // The stroke is twice the wanted width because the fill, drawn later with the same
            // radius, covers its inner half; with diameter 80 the width is 4, the paint uses 8 and
            // a 4 px ring shows beyond radius 40.
            strokePaint.style = Paint.Style.FILL_AND_STROKE
            this.strokeWidth = strokeWidth * 2
            isDither = true
        }

        // The shadow is set only on the stroke paint: blur is half the stroke width and the offset
        // is a tenth, so a width of 4 gives blur 2 and offset 0.4.
        if (hasShadow) {
           strokePaint.setShadowLayer(
               strokeWidth / 2,
               strokeWidth / 10,
               strokeWidth / 10,
               Color.BLACK
           )
        }

        // Otherwise drawRect stays empty at (0, 0) until setMatrix runs, and updateBounds
        // overwrites it in either case.
        if (fitBounds) {
            drawRect.set(Rect(0, 0, size, size))
        }
    }

    // Draw the circle fill into the surface
    private fun drawFill(canvas: Canvas) =
        canvas.drawCircle(
            0f, 0f, diameter / 2,
            fillPaint
        )

    // Draw the circle border into the surface
    private fun drawStroke(canvas: Canvas) =
        canvas.drawCircle(
            0f, 0f, diameter / 2,
            strokePaint)

    //Draw the text into the center of the circle
    private fun drawText(canvas: Canvas) {
        textLayout.draw(canvas)
    }

    /**
     * After this the circle helpers can draw at (0, 0).
     */
    private fun translateToCenter(canvas: Canvas) {
        canvas.translate(
            drawRect.centerX(),
            drawRect.centerY()
        )
    }

    /**
     * Moves the layout's top-left corner so that the centre of the layout falls on the circle
     * centre.
     */
    private fun translateToTextCenter(canvas: Canvas) {
        canvas.translate(
            -textLayout.width/2f,
            - textLayout.height/2f
        )
    }

    private fun updateBounds() {
        // The mapped rectangle is rounded outward to whole pixels and passed to setBounds.
        matrix.mapRect(drawRect, sourceRect)

        val bounds = bounds
        drawRect.roundOut(bounds)

        setBounds(bounds)
    }

    override fun setMatrix(matrix: Matrix) {
        // The super call must come first so that updateBounds reads the new matrix.
        super.setMatrix(matrix)
        updateBounds()
    }

    override fun draw(canvas: Canvas) {
        // The saved count is restored in finally, so the translations never affect later drawing,
        // even if a draw call throws.
        val count = canvas.save()
        try {
            translateToCenter(canvas)
            // The stroke comes before the fill, so the fill hides the inner half of the stroke.
            drawStroke(canvas)
            drawFill(canvas)
            translateToTextCenter(canvas)
            drawText(canvas)
        }
        finally {
           canvas.restoreToCount(count)
        }
    }

    // Rectangular hit test around the drawn area, padded by half the
    // drawable size on every side
    fun hitTest (onScreenClick: PointF): Boolean {
        // Works on a copy so drawRect keeps its value; with size 100 and drawRect at the point
        // (200, 300), the hit area is 150..250 by 250..350.
        val hitRect = RectF(drawRect)
        hitRect.inset(-(size / 2f), -(size / 2f))

        val unmapped = floatArrayOf(onScreenClick.x, onScreenClick.y)
        val mapped = FloatArray(2)

        // The click is mapped through the matrix before the containment test.
        matrix.mapPoints(mapped, unmapped)
        return hitRect.contains(mapped[0], mapped[1])
    }

    override fun getIntrinsicHeight(): Int = size
    override fun getIntrinsicWidth(): Int = size

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Alpha and the colour filter reach only the text paint, and the circle paints keep their
     * colours.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        textPaint.colorFilter = filter
    }
}
