/*
 * Returns the largest or smallest of one or more floats by folding each vararg value into a
 * running result; with no extra values, the first is returned.
 */
package app.math

abstract class FloatMath {
    
    companion object {
        @JvmStatic
        fun max(value: Float, vararg other: Float): Float {
            var result = value
            other.forEach {
                // Math.max yields NaN if either side is NaN, so a single NaN makes the result NaN.
                result = Math.max(result, it)
            }
            return result
        }
        
        @JvmStatic
        fun min(value: Float, vararg other: Float): Float {
            var result = value
            other.forEach {
                result = Math.min(result, it)
            }
            return result
        }
    }
}
