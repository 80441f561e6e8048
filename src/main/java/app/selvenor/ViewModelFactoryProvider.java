package app.selvenor;

import javax.inject.Provider;

/**
 * Passes the providers themselves, not their values, so dependencies are resolved only when a view
 * model is created.
 */
public final class ViewModelFactoryProvider implements dagger.internal.Factory {
    private final Provider itemFactoryProvider;

    private final Provider loaderProvider;

    private final Provider schedulersProvider;

    /**
     * Performs no null checks; ViewModelFactoryImpl's constructor rejects null providers.
     */
    public ViewModelFactoryProvider(Provider provider, Provider provider2, Provider provider3) {

        this.itemFactoryProvider = provider;
        this.loaderProvider = provider2;
        this.schedulersProvider = provider3;
    }

    public static ViewModelFactoryProvider newInstance(Provider provider, Provider provider2, Provider provider3) {
        return new ViewModelFactoryProvider(provider, provider2, provider3);
    }

    public static ViewModelFactoryImpl createImpl(Provider provider, Provider provider2, Provider provider3) {
        return new ViewModelFactoryImpl(provider, provider2, provider3);
    }

    @Override
    public ViewModelFactoryImpl get() {
        return createImpl(itemFactoryProvider, loaderProvider, schedulersProvider);
    }
}
