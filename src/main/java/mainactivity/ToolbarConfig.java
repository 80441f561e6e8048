package mainactivity;

/**
 * Graph-only: built by ProvideToolbarConfigFactory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class ToolbarConfig {
    private final Object featureConfig;

    public ToolbarConfig(Object featureConfig) {
        this.featureConfig = featureConfig;
    }
}
