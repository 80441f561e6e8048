/*
 * Holds nine text styles: five headings from h1 to h5, body, bold and normal label, and small
 * text. Each is a TextStyle with a size, a weight, the shared fontFamily and a line height. Any
 * default can be replaced on its own by name. toString, equals and hashCode all walk the same nine
 * styles in the same order.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each default line height is the font size plus a fixed gap: h1 is 32+8=40.sp, h2 is 24+8=32.sp,
 * h3 is 18+4=22.sp, h4, h5 and body are 14+6=20.sp, and both labels are 12+4=16.sp. smallTextToken
 * is 10.sp but keeps the labels' 16.sp line height. h4 and h5 differ only in weight, Bold against
 * Medium, and so do the two labels.
 */
class TypographyTokens(
    val h1Token        : TextStyle = TextStyle(
        fontSize   = 32.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = (32 + 8).sp,
    ),
    val h2Token        : TextStyle = TextStyle(
        fontSize   = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = (24 + 8).sp,
    ),
    val h3Token        : TextStyle = TextStyle(
        fontSize   = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = (18 + 4).sp,
    ),
    val h4Token        : TextStyle = TextStyle(
        fontSize   = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = (14 + 6).sp,
    ),
    val h5Token        : TextStyle = TextStyle(
        fontSize   = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = (14 + 6).sp,
    ),
    val bodyToken      : TextStyle = TextStyle(
        fontSize   = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = (14 + 6).sp,
    ),
    val labelBoldToken : TextStyle = TextStyle(
        fontSize   = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = (12 + 4).sp,
    ),
    val labelToken     : TextStyle = TextStyle(
        fontSize   = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = (12 + 4).sp,
    ),
    val smallTextToken : TextStyle = TextStyle(
        fontSize   = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = (12 + 4).sp,
    ),
)
{
    // Labels each style with its capitalized token name and prints the TextStyle's own toString.
    override fun toString(): String = "BrandTypography(" +
            "H1Token=$h1Token, " +
            "H2Token=$h2Token, " +
            "H3Token=$h3Token, " +
            "H4Token=$h4Token, " +
            "H5Token=$h5Token, " +
            "BodyToken=$bodyToken, " +
            "LabelBoldToken=$labelBoldToken, " +
            "LabelToken=$labelToken, "+
            "SmallTextToken=$smallTextToken)"

    /**
     * Returns a [Boolean] indicating whether the specified [other] object is equal to this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypographyTokens) return false
        // Each pair is compared with TextStyle's structural equality. So two instances built from
        // the defaults are equal, even though each construction makes fresh TextStyle objects.
        if (this.h1Token != other.h1Token) return false
        if (this.h2Token != other.h2Token) return false
        if (this.h3Token != other.h3Token) return false
        if (this.h4Token != other.h4Token) return false
        if (this.h5Token != other.h5Token) return false
        if (this.bodyToken != other.bodyToken) return false
        if (this.labelBoldToken != other.labelBoldToken) return false
        if (this.labelToken != other.labelToken) return false
        if (this.smallTextToken != other.smallTextToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the nine styles in the order that equals checks them, multiplying by 31 at each
        // step.
        var result = h1Token.hashCode()
        result = 31 * result + h2Token.hashCode()
        result = 31 * result + h3Token.hashCode()
        result = 31 * result + h4Token.hashCode()
        result = 31 * result + h5Token.hashCode()
        result = 31 * result + bodyToken.hashCode()
        result = 31 * result + labelBoldToken.hashCode()
        result = 31 * result + labelToken.hashCode()
        result = 31 * result + smallTextToken.hashCode()
        return result
    }
}
