package R3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new FeatureToggle on every get() from the current values of its providers.
 */
public final class FeatureToggle_Factory implements Factory<FeatureToggle> {
    private final Provider featureFlagsProvider;

    public FeatureToggle_Factory(Provider featureFlagsProvider) {
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public FeatureToggle get() {
        return new FeatureToggle(featureFlagsProvider.get());
    }

    public static FeatureToggle_Factory create(Provider featureFlagsProvider) {
        return new FeatureToggle_Factory(featureFlagsProvider);
    }
}
