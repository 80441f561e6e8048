/*
 * Declares a factory that builds a Renderer from an InteractionSource, a Composer and an int.
 */
package compose.bridge;

public interface ContentRendererFactory {
    Renderer createRenderer(
            androidx.compose.foundation.interaction.InteractionSource view,
            androidx.compose.runtime.Composer parent,
            int rendererType
    );
}
