/*
 * Text unit kind as a Long already shifted into the high 32 bits, so pack can OR it directly with
 * a value's float bits.
 */
package ui.density

inline class TextUnitType(internal val value: Long) {
    companion object {
        /**
         * Unspecified type.
         */
        internal val Unspecified = TextUnitType(0x0_00000000L)

        /**
         * Sp type.
         */
        internal val Sp = TextUnitType(0x1_00000000L)

        /**
         * Em type.
         */
        internal val Em = TextUnitType(0x2_00000000L)
    }

    /**
     * Any other bit pattern prints as Invalid.
     */
    override fun toString() = when (this) {
        Unspecified -> "Unspecified"
        Sp -> "Sp"
        Em -> "Em"
        else -> "Invalid"
    }
}
