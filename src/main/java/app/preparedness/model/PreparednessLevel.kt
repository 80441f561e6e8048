/*
 * Sorts a progress fraction into preparedness bands, keeping the fraction on the partial bands.
 */
package app.preparedness.model

sealed class PreparednessLevel(val value: Float) {
    object PreparednessLevelFull : PreparednessLevel(1.0f)
    object PreparednessLevelNone : PreparednessLevel(0f)
    class PreparednessLevelHigh(value: Float) : PreparednessLevel(value)
    class PreparednessLevelMedium(value: Float) : PreparednessLevel(value)
    class PreparednessLevelLow(value: Float) : PreparednessLevel(value)

    /**
     * Both class and value must match, so Low(0.25f) differs from Medium(0.25f).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PreparednessLevel
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    companion object {
        val threshold = 0.02f
        // Ranges are tried in order, so shared bounds go to the earlier band: 0.25 gives Low, 0.75
        // Medium, 1.0 Full; negatives and NaN give None.
        fun fromValue(value: Float) = when (value) {
            in 1.0f..Float.MAX_VALUE -> PreparednessLevelFull
            in 0.0..0.25 -> PreparednessLevelLow(value)
            in 0.25..0.75 -> PreparednessLevelMedium(value)
            in 0.75..1.0 -> PreparednessLevelHigh(value)
            else -> PreparednessLevelNone
        }
    }
}
