package mainactivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new DrawerConfig on every get() from the current values of its providers.
 */
public final class ProvideDrawerConfigFactory implements Factory<DrawerConfig> {
    private final Provider featureConfigProvider;

    public ProvideDrawerConfigFactory(MainActivityModule module, Provider featureConfigProvider) {
        this.featureConfigProvider = featureConfigProvider;
    }

    @Override
    public DrawerConfig get() {
        return new DrawerConfig(featureConfigProvider.get());
    }

    public static ProvideDrawerConfigFactory create(MainActivityModule module, Provider featureConfigProvider) {
        return new ProvideDrawerConfigFactory(module, featureConfigProvider);
    }
}
