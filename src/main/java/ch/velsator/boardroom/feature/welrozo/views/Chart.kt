/*
 * Draws a ring chart: a full background circle with one colored arc per value, where each value is
 * a percentage paired with a color. setValues turns the percentages into consecutive arcs.
 * onSizeChanged sets the square bounds the arcs are drawn in. onDraw paints the background first
 * and the arcs over it. In the layout editor the chart shows fixed sample values.
 */
package ch.velsator.boardroom.feature.welrozo.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ch.velsator.boardroom.R
import kotlin.math.max

class Chart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidth = context.resources.getDimension(R.dimen.chart_stroke_width)
    private var chartValues = mutableListOf<ChartValue>()
    private var bounds = RectF()
    /**
     * Converts a percentage to degrees: 100 * 3.6 = 360.
     */
    private val valueScale = 3.6f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * apply returns the same object, so circlePaint and paint are one Paint. The copies made in
     * setValues inherit its stroke style, width and dither, and change only the color.
     */
    private val circlePaint = paint.apply {
        isDither = true
        style = Paint.Style.STROKE
        // The name is qualified because inside apply a bare strokeWidth would refer to the Paint's
        // own property.
        strokeWidth = this@Chart.strokeWidth
        color = ContextCompat.getColor(context, 2131100577)
    }

    private fun updateBounds() {
        val half = strokeWidth / 2
        // Insetting by half the stroke width keeps the outer edge of the ring inside the view.
        val bounds = RectF(half, half, width.toFloat() - half, height.toFloat() - half)
        this.bounds = bounds
    }

    private fun createArcPath(value: ChartValue): Path {
        val arcPath = Path()
        arcPath.addArc(bounds, value.startAngle, value.sweepAngle)
        return arcPath
    }

    private fun resolveColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

    private fun drawBackground(canvas: Canvas) {
        val circle = Path()
        circle.addCircle(bounds.centerX(), bounds.centerY(), getViewRadius(), Path.Direction.CCW)
        canvas.drawPath(circle, circlePaint)
    }


    private fun drawArc(canvas: Canvas, value: ChartValue) {
        canvas.drawPath(createArcPath(value), value.paint)
    }

    private fun drawValues(canvas: Canvas) {
        if (isInEditMode) {
            setValues(
                listOf(
                    Pair(68f, resolveColor(R.color.chart_yes)),
                    Pair(17f, resolveColor(R.color.chart_no)),
                    Pair(15f, resolveColor(R.color.chart_no_response))
                )
            )
        }
        chartValues.forEach { drawArc(canvas, it) }
    }


    private fun getViewRadius(): Float {
        return bounds.width() / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawValues(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the larger side so the view is square, which lets getViewRadius use the width
        // alone.
        val size = max(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBounds()
    }

    fun setValues(values: List<Pair<Float, Int>>) {
        chartValues.clear()
        // Arcs start at -90 degrees, the top of the circle, and each start is the running sum of
        // the earlier sweeps. For example, 68, 17 and 15 give sweeps of 244.8, 61.2 and 54
        // starting at -90, 154.8 and 216.
        var sum = -90f
        chartValues = values.map { pair ->
            val value = pair.first * valueScale
            val paint = Paint(paint).apply { color = pair.second }
            ChartValue(paint, sum, value).also { sum += value }
        }.toMutableList()
    }

    private data class ChartValue(val paint: Paint, val startAngle: Float, val sweepAngle: Float)

}
