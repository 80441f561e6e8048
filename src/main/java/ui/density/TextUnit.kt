package ui.density

/**
 * The unit used to specify font sizes, either [TextUnitType.Sp] or [TextUnitType.Em], together with a [Float] value.
 *
 * [TextUnit] adopts the inline class mechanism. The memory layout is [TextUnitType] + [Float], so it costs constant 64 bits’
 * memory.
 */
inline class TextUnit internal constructor(private val packedValue: Long) {

    companion object {
        /**
         * Indexed by the type bits shifted down 32, so the order must match TextUnitType values: 0
         * Unspecified, 1 Sp, 2 Em.
         */
        private val units = arrayOf(
            TextUnitType.Unspecified,
            TextUnitType.Sp,
            TextUnitType.Em
        )

        /**
         * Unspecified holds zero type bits and a NaN value.
         */
        internal val Unspecified = TextUnit(pack(0L, Float.NaN))
    }

    /**
     * The raw unit type bits, kept in place in the higher 32-bits.
     */
    internal val rawType: Long
        get() = packedValue and 0xff00000000L

    /**
     * Type of unit is in the higher 32-bits
     */
    val type: TextUnitType
        get() = units[rawType.ushr(32).toInt()]

    /**
     * The text unit scalar value, stored in the lower 32-bits.
     */
    val value: Float
        get() = Float.fromBits(packedValue.toInt())

    override fun toString(): String = when (type) {
        TextUnitType.Sp -> "$value.sp"
        TextUnitType.Em -> "$value.em"
        TextUnitType.Unspecified -> "Unspecified"
        else -> "Invalid"
    }
}

/**
 * Packs the unit type bits (already in the higher 32 bits) with the value in the lower 32 bits.
 */
internal fun pack(unitType: Long, v: Float): Long = unitType or (v.toRawBits().toLong() and 0xffffffffL)

/**
 * This Int as a [TextUnit] of type Sp, e.g. 0.textUnitOf() is zero sp.
 */
fun Int.textUnitOf(): TextUnit = TextUnit(pack(TextUnitType.Sp.value, toFloat()))
