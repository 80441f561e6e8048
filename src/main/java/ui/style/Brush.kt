package ui.style

import e0.A_2
import e0.d0_2
import e0.g0_2
import e0.s_2

interface Brush {
    val color: Long

    /**
     * Combines this with [other]. A shader style wins over a color style; otherwise [other] wins
     * unless it is [EmptyBrush].
     */
    fun merge(other: Brush): Brush {
        return when {
            // Both shaders: keep other's shader, with this alpha as the fallback for other's
            // alpha.
            other is ShaderBrush && this is ShaderBrush ->
                ShaderBrush(other.value, other.alpha.takeOrElse { this.alpha })
            other is ShaderBrush && this !is ShaderBrush -> other
            other !is ShaderBrush && this is ShaderBrush -> this
            else -> other.orElse { this }
        }
    }

    fun orElse(other: () -> Brush): Brush {
        // EmptyBrush is a single object, so this check matches only that instance; any other brush
        // is returned unchanged.
        return if (this == EmptyBrush) other() else this
    }

    val shader: s_2?

    val alpha: Float

    companion object {
        /**
         * Creates a brush from the provided shader
         */
        fun fromShader(shader: s_2?, alpha: Float): Brush {
            return when (shader) {
                // A null shader gives EmptyBrush; a g0_2 shader goes through fromColor, so it may
                // also end as EmptyBrush.
                null -> EmptyBrush
                is g0_2 -> fromColor(shader.b().applyAlpha(alpha))
                is d0_2 -> ShaderBrush(shader, alpha)
            }
        }

        /**
         * Creates a brush from the provided color
         */
        fun fromColor(color: Long): Brush {
            // The same value is EmptyBrush.color, so fromColor(EmptyBrush.color) yields EmptyBrush
            // again.
            return if (color != A_2.b.e()) {
                SolidColor(color)
            } else {
                EmptyBrush
            }
        }
    }

    object EmptyBrush : Brush {
        override val color: Long
            get() = A_2.b.e()

        override val shader: s_2?
            get() = null

        override val alpha: Float
            get() = Float.NaN
    }
}
