package app.list.decor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FactoryAdapter over the view holder factory the provider yields; get() resolves it on
 * every call.
 */
public final class FactoryAdapter_Factory implements Factory<FactoryAdapter> {
    private final Provider<ViewHolderFactory> factoryProvider;

    public FactoryAdapter_Factory(Provider<ViewHolderFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public FactoryAdapter get() {
        return newInstance(factoryProvider.get());
    }

    public static FactoryAdapter_Factory create(Provider<ViewHolderFactory> factoryProvider) {
        return new FactoryAdapter_Factory(factoryProvider);
    }

    public static FactoryAdapter newInstance(ViewHolderFactory factory) {
        return new FactoryAdapter(factory);
    }
}
