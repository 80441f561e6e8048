package config;

import dagger.internal.Factory;

/**
 * Graph-only: builds a new FeatureConfig on every get().
 */
public final class FeatureConfigFactory implements Factory<FeatureConfig> {
    @Override
    public FeatureConfig get() {
        return new FeatureConfig();
    }

    public static FeatureConfigFactory create() {
        return new FeatureConfigFactory();
    }
}
