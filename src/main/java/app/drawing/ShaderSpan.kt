/*
 * Text span that paints characters with a shader made by a Compose ShaderBrush for the size held
 * in color, and can optionally override the paint's alpha. The shader lives in derived state, so
 * the last shader is reused until color is set to a different size.
 */
package app.drawing

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

class ShaderSpan(
    val shaderFactory: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    private val colorState = mutableStateOf(Size.Unspecified)
    var color: Size
        get() = colorState.value
        set(value) {
            colorState.value = value
        }

    // No shader while the size is unspecified or empty
    private val shader = derivedStateOf {
        when {
            color == Size.Unspecified || color.isEmpty() -> null
            else -> shaderFactory.createShader(color)
        }
    }

    /**
     * A NaN alpha leaves the paint's alpha as it is; otherwise alpha is clamped to 0..1 and
     * scaled, so 0.5 gives 127.5, which rounds to 128.
     */
    override fun updateDrawState(tp: TextPaint) {
        // Compose's own TextPaint.setAlpha(Float) is internal to ui-text; this does the same.
        if (!alpha.isNaN()) tp.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        // A null shader clears any shader an earlier span put on the paint.
        tp.shader = shader.value
    }
}
