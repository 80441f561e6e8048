package R3;

/**
 * Graph-only: built by FeatureToggle_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class FeatureToggle {
    private final Object featureFlags;

    public FeatureToggle(Object featureFlags) {
        this.featureFlags = featureFlags;
    }
}
