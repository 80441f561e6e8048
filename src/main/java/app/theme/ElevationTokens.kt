/*
 * Holds three elevation sizes, small, medium and large, with defaults of 1, 4 and 8 dp, and gives
 * each one out under two getter names. toString, equals and hashCode all work from the same three
 * private values, so they stay in step.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ElevationTokens(
    private val smallElevation : Dp = 1.dp,
    private val mediumElevation: Dp = 4.dp,
    private val largeElevation: Dp = 8.dp
)
{val large get() = largeElevation
    val medium get() = mediumElevation
    val small get() = smallElevation

    /** The token names the elevation gallery shows (shadow_elevation_s/m/l, as toString labels them). */
    val shadowElevationS get() = smallElevation
    val shadowElevationM get() = mediumElevation
    val shadowElevationL get() = largeElevation

    override fun toString(): String = "BrandElevation(" +
            "shadow_elevation_s=$smallElevation, " +
            "shadow_elevation_m=$mediumElevation, " +
            "shadow_elevation_l=$largeElevation)"

    /**
     * Returns a [Boolean] indicating whether the specified [other] object is equal to this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElevationTokens) return false

        if (this.largeElevation != other.largeElevation)   return false
        if (this.mediumElevation != other.mediumElevation) return false
        if (this.smallElevation != other.smallElevation)   return false

        return true
    }

    override fun hashCode() : Int {
        // Works out to 961 times small's hash plus 31 times medium's plus large's, with Int
        // overflow wrapping. Equals compares these same three values, so equal instances always
        // hash alike.
        var result = smallElevation.hashCode()
        result = 31 * result + mediumElevation.hashCode()
        result = 31 * result + largeElevation.hashCode()
        return result
    }
}
