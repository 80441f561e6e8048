/*
 * Declares a single method that draws into a ContentDrawScope.
 */
package compose.bridge;

public interface Renderer {
    void draw(androidx.compose.ui.graphics.drawscope.ContentDrawScope drawScope);
}
