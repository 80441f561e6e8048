/*
 * Holds six corner radii, from 2xs to xl, and one border width as Dp values, plus a corner shape
 * for each radius. The shape parameters take their defaults from the Dp parameters, so those Dp
 * parameters must stay declared before them in the constructor, since a default can only refer to
 * earlier parameters. toString, equals and hashCode each cover all thirteen stored values, with
 * the Dp values first and the shapes after.
 */
package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each shape defaults to a RoundedCornerShape of its matching radius value, but can be passed on its own. A shape
 * is therefore not bound to its Dp value, and both are stored.
 */
class ShapeTokens(
    private val radius2xsValue: Dp = 1.dp,
    private val radiusXsValue   : Dp = 2.dp,
    private val radiusSValue   : Dp = 4.dp,
    private val radiusMValue   : Dp = 5.dp,
    private val radiusLValue   : Dp = 6.dp,
    private val radiusXlValue  : Dp = 8.dp,
    private val borderWidthS   : Dp = 1.dp,
    val radius2xs: CornerBasedShape = RoundedCornerShape(radius2xsValue),
    val radiusXs   : CornerBasedShape = RoundedCornerShape(radiusXsValue),
    val radiusS   : CornerBasedShape = RoundedCornerShape(radiusSValue),
    val radiusM   : CornerBasedShape = RoundedCornerShape(radiusMValue),
    val radiusL   : CornerBasedShape = RoundedCornerShape(radiusLValue),
    val radiusXl  : CornerBasedShape = RoundedCornerShape(radiusXlValue),
)
{
    /**
     * This is the only public way to read the border width. Unlike the radii, it has no shape
     * counterpart, and its Dp value is otherwise private.
     */
    val bordersWidthS get() = borderWidthS

    /**
     * Prints the raw Dp values and the shapes side by side, which shows when a shape was passed
     * apart from its value. For example, ShapeTokens(radiusM = RoundedCornerShape(6.dp)) still
     * prints border_radius_m_value=5.dp.
     */
    override fun toString(): String = "BrandShapes(" +


            "border_radius_2xs_value=$radius2xsValue, " +
            "border_radius_xs_value=$radiusXsValue, " +
            "border_radius_s_value=$radiusSValue, " +
            "border_radius_m_value=$radiusMValue, " +
            "border_radius_l_value=$radiusLValue, " +
            "border_radius_xl_value=$radiusXlValue, " +
            "border_width_s=$borderWidthS, " +
            "border_radius_2xs=$radius2xs, "+
            "border_radius_xs=$radiusXs, " +
            "border_radius_s=$radiusS, " +
            "border_radius_m=$radiusM, " +
            "border_radius_l=$radiusL, " +
            "border_radius_xl=$radiusXl)"

    /**
     * Returns a [Boolean] indicating whether the specified [other] object is equal to this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShapeTokens) return false
        // The Dp values and the shapes are checked separately, so two instances are equal only
        // when both the private radius values and the stored shapes match.
        if (this.radius2xsValue != other.radius2xsValue) return false
        if (this.radiusXsValue != other.radiusXsValue) return false
        if (this.radiusSValue != other.radiusSValue) return false
        if (this.radiusMValue != other.radiusMValue) return false
        if (this.radiusLValue != other.radiusLValue) return false
        if (this.radiusXlValue != other.radiusXlValue) return false
        if (this.borderWidthS != other.borderWidthS) return false
        if (this.radius2xs != other.radius2xs) return false
        if (this.radiusXs != other.radiusXs) return false
        if (this.radiusS != other.radiusS) return false
        if (this.radiusM != other.radiusM) return false
        if (this.radiusL != other.radiusL) return false
        if (this.radiusXl != other.radiusXl) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same thirteen fields as equals, in declaration order. Each step multiplies by
        // 31, so the result depends on that order, and overflow wraps as Int arithmetic does.
        var result = radius2xsValue.hashCode()
        result = 31 * result + radiusXsValue.hashCode()
        result = 31 * result + radiusSValue.hashCode()
        result = 31 * result + radiusMValue.hashCode()
        result = 31 * result + radiusLValue.hashCode()
        result = 31 * result + radiusXlValue.hashCode()
        result = 31 * result + borderWidthS.hashCode()
        result = 31 * result + radius2xs.hashCode()
        result = 31 * result + radiusXs.hashCode()
        result = 31 * result + radiusS.hashCode()
        result = 31 * result + radiusM.hashCode()
        result = 31 * result + radiusL.hashCode()
        result = 31 * result + radiusXl.hashCode()
        return result
    }
}
