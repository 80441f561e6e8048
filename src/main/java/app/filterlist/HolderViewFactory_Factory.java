/*
 * Dagger factory that builds a new HolderViewFactory on every get() call.
 */
package app.filterlist;

import javax.inject.Provider;

public final class HolderViewFactory_Factory implements dagger.internal.Factory {
    private final Provider provider;

    public HolderViewFactory_Factory(Provider provider) {
        this.provider = provider;
    }

    public static HolderViewFactory_Factory create(Provider provider) {
        return new HolderViewFactory_Factory(provider);
    }

    public static HolderViewFactory newInstance(Provider provider) {
        return new HolderViewFactory(provider);
    }

    @Override
    public HolderViewFactory get() {
        // The Provider itself is passed on, not provider.get(), so values are fetched later, once
        // per holder. A null provider fails at index 1.
        return newInstance(provider);
    }
}
