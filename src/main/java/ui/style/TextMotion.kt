/*
 * Pairs a linearity mode with an animated flag. Because the constructor is private, instances can
 * only be created in this class. Static is linear and not animated, and Animated has no linearity
 * and is animated. Equality compares both fields, and toString names the matching preset.
 */
package ui.style

class TextMotion
    private constructor(val linearity: Linearity, val animated: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false

        if (linearity != other.linearity) return false

        return animated == other.animated
    }

    override fun hashCode(): Int {
        var result = linearity.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // The when compares by equals, so any instance equal to a preset prints that preset's
        // name.
        return when (this) {
            Static ->
                "TextMotion.Static"
            Animated ->
                "TextMotion.Animated"
            else ->
                "Invalid"
        }
    }

    companion object {
        val Static = TextMotion(Linearity.Linear, animated = false)
        val Animated = TextMotion(Linearity.None, animated = true)
    }

    // The private constructor limits Linearity to the three named values.
    @JvmInline
    value class Linearity private constructor(private val value: Int) {

        companion object {
            private val NONE = Linearity(1)
            private val LINEAR = Linearity(2)
            private val FONT_HINTING = Linearity(3)

            val None: Linearity
                get() = NONE

            val Linear: Linearity
                get() = LINEAR

            val FontHinting: Linearity
                get() = FONT_HINTING
        }
    }
}
