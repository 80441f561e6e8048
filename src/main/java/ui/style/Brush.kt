package ui.style

import androidx.compose.ui.graphics.Color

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

    val shader: androidx.compose.ui.graphics.Brush?

    val alpha: Float

    companion object {
        /**
         * Creates a brush from the provided shader
         */
        fun fromShader(shader: androidx.compose.ui.graphics.Brush?, alpha: Float): Brush {
            return when (shader) {
                // A null shader gives EmptyBrush; a SolidColor shader goes through fromColor, so it may
                // also end as EmptyBrush.
                null -> EmptyBrush
                is androidx.compose.ui.graphics.SolidColor -> fromColor(shader.value.value.toLong().applyAlpha(alpha))
                is androidx.compose.ui.graphics.ShaderBrush -> ShaderBrush(shader, alpha)
            }
        }

        /**
         * Creates a brush from the provided color
         */
        fun fromColor(color: Long): Brush {
            // The same value is EmptyBrush.color, so fromColor(EmptyBrush.color) yields EmptyBrush
            // again.
            return if (color != Color.Unspecified.value.toLong()) {
                SolidColor(color)
            } else {
                EmptyBrush
            }
        }
    }

    object EmptyBrush : Brush {
        override val color: Long
            get() = Color.Unspecified.value.toLong()

        override val shader: androidx.compose.ui.graphics.Brush?
            get() = null

        override val alpha: Float
            get() = Float.NaN
    }
}
