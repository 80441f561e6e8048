package compose.bridge;

public interface ContentRendererFactory {
    /**
     * rendererType is a plain int, so implementations decide which values they accept.
     */
    Renderer createRenderer(
            x.k_2 view,
            L.l_2 parent,
            int rendererType
    );
}
