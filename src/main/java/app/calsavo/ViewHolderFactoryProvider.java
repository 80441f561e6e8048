/*
 * Wraps a provider into a ViewHolderFactory. It hands over the provider itself rather than its
 * value, so the navigator is resolved once per view holder.
 */
package app.calsavo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewHolderFactoryProvider implements Factory {
    private final Provider factoryProvider;

    public ViewHolderFactoryProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    public static ViewHolderFactoryProvider create(Provider provider) {
        return new ViewHolderFactoryProvider(provider);
    }

    public static ViewHolderFactory newInstance(Provider provider) {
        return new ViewHolderFactory(provider);
    }

    @Override
    public ViewHolderFactory get() {
        // A null provider makes this call throw the NullPointerException raised by
        // ViewHolderFactory's constructor.
        return newInstance(this.factoryProvider);
    }
}
