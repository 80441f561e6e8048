/*
 * Converts sizes between two scales by looking them up in a pair of parallel tables, in either
 * direction, which makes the mapping reversible. Both directions share one companion routine that
 * works on the magnitude of the value and restores its sign afterwards. Equality, hashing and text
 * output go by the contents of the arrays.
 */
package app.fontscale

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/**
 * Entry i of fromSpValues pairs with entry i of toDpValues; each direction searches one array and
 * reads the other.
 */
class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray,
) : ScaleConverter {
    init {
        // Because the lookup searches whichever array is the source, both arrays must be sorted
        // ascending, and this check does not enforce that.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun dpToSp(dpValue: Float): Float = dpValue.convert(toDpValues, fromSpValues)

    override fun spToDp(spValue: Float): Float = spValue.convert(fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        // Compares by content, so two converters built from equal tables are equal.
        if (!fromSpValues.contentEquals(other.fromSpValues)) return false
        if (!toDpValues.contentEquals(other.toDpValues)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String =
        "FontScaleConverter" +
            "{fromSpValues=${fromSpValues.contentToString()}" +
            ", toDpValues=${toDpValues.contentToString()}" +
            "}"

    companion object {
        private fun Float.convert(
            xs: FloatArray,
            ys: FloatArray,
        ): Float {
            val absolute = abs(this)
            // sign(0f) is 0, so an input of zero gives zero.
            val sign = sign(this)

            val exactIndex = Arrays.binarySearch(xs, absolute)
            return (
                if (exactIndex >= 0) {
                    ys[exactIndex]
                } else {
                    // With xs=[8,10]: input 9 gives insertion point 1 (lower 0, upper 1), input 5
                    // gives lower -1, and input 20 gives lower 1, which is past the last entry.
                    val insertionPoint = -(exactIndex + 1)
                    val lowerBound = insertionPoint - 1
                    val upperBound = insertionPoint
                    val last = xs.size - 1

                    when {
                        // A lower index of -1 means the input is below the first entry, so the
                        // origin (0,0) is used as the lower pair.
                        lowerBound in -1..last - 1 -> {
                            val x0 = if (lowerBound == -1) 0f else xs[lowerBound]
                            val y0 = if (lowerBound == -1) 0f else ys[lowerBound]
                            val x1 = xs[upperBound]
                            val y1 = ys[upperBound]
                            RangeMapper.map(y0, y1, x0, x1, absolute)
                        }
                        else -> {
                            // Beyond the last entry: scale by the ratio of the last pair, keeping the sign of the input
                            val lastX = xs[last]
                            val lastY = ys[last]
                            // Guards against dividing by zero. With last pair (10,20), an input of
                            // -30 gives -60. This branch returns directly, so the sign is kept by
                            // `this` rather than by the multiplication below.
                            return if (lastX == 0f) {
                                0f
                            } else {
                                this * (lastY / lastX)
                            }
                        }
                    }
                }
            ) * sign
        }
    }
}
