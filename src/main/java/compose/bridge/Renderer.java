package compose.bridge;

public interface Renderer {
    /**
     * The draw scope is passed in on each call rather than held by the renderer.
     */
    void draw(g0.c_2 drawScope);
}
