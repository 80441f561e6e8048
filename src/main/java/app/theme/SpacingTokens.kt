/*
 * Holds a nine-step spacing scale from 2xs to 4xl, defaulting to 1, 2, 4, 8, 12, 16, 24, 32 and 40
 * dp, with every step public. toString, equals and hashCode each go over the same nine values in
 * the same order.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Values are stored as given, with no check that they are non-negative or that they grow from step
 * to step. Any one step can be overridden by name; for example, SpacingTokens(spacingM = 10.dp)
 * keeps the other eight defaults.
 */
class SpacingTokens(
    val spacing2xs : Dp = 1.dp,
    val spacingXs  : Dp = 2.dp,
    val spacingS   : Dp = 4.dp,
    val spacingM   : Dp = 8.dp,
    val spacingL   : Dp = 12.dp,
    val spacingXl  : Dp = 16.dp,
    val spacing2xl : Dp = 24.dp,
    val spacing3xl : Dp = 32.dp,
    val spacing4xl : Dp = 40.dp,
)
{
    override fun toString(): String = "BrandSpacing(" +
            "spacing_2xs=$spacing2xs, " +
            "spacing_xs=$spacingXs, " +
            "spacing_s=$spacingS, " +
            "spacing_m=$spacingM, " +
            "spacing_l=$spacingL, " +
            "spacing_xl=$spacingXl, " +
            "spacing_2xl=$spacing2xl, " +
            "spacing_3xl=$spacing3xl, " +
            "spacing_4xl=$spacing4xl)"

    /**
     * Returns a [Boolean] indicating whether the specified [other] object is equal to this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacingTokens) return false
        // Compares all nine steps, so two instances that differ in any single step are unequal.
        if (this.spacing2xs != other.spacing2xs) return false
        if (this.spacingXs != other.spacingXs) return false
        if (this.spacingS != other.spacingS) return false
        if (this.spacingM != other.spacingM) return false
        if (this.spacingL != other.spacingL) return false
        if (this.spacingXl != other.spacingXl) return false
        if (this.spacing2xl != other.spacing2xl) return false
        if (this.spacing3xl != other.spacing3xl) return false
        if (this.spacing4xl != other.spacing4xl) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same nine values that equals checks, so equal instances always give equal
        // hash codes.
        var result = spacing2xs.hashCode()
        result = 31 * result + spacingXs.hashCode()
        result = 31 * result + spacingS.hashCode()
        result = 31 * result + spacingM.hashCode()
        result = 31 * result + spacingL.hashCode()
        result = 31 * result + spacingXl.hashCode()
        result = 31 * result + spacing2xl.hashCode()
        result = 31 * result + spacing3xl.hashCode()
        result = 31 * result + spacing4xl.hashCode()
        return result
    }
}
