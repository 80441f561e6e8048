package mainactivity;

/**
 * Graph-only: built by ProvideDrawerConfigFactory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class DrawerConfig {
    private final Object featureConfig;

    public DrawerConfig(Object featureConfig) {
        this.featureConfig = featureConfig;
    }
}
