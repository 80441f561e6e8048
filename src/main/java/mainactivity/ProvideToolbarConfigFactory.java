package mainactivity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new ToolbarConfig on every get() from the current values of its providers.
 */
public final class ProvideToolbarConfigFactory implements Factory<ToolbarConfig> {
    private final Provider featureConfigProvider;

    public ProvideToolbarConfigFactory(MainActivityModule module, Provider featureConfigProvider) {
        this.featureConfigProvider = featureConfigProvider;
    }

    @Override
    public ToolbarConfig get() {
        return new ToolbarConfig(featureConfigProvider.get());
    }

    public static ProvideToolbarConfigFactory create(MainActivityModule module, Provider featureConfigProvider) {
        return new ProvideToolbarConfigFactory(module, featureConfigProvider);
    }
}
