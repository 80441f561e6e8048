/*
 * Dagger factory that builds a new ItemViewFactory on every get() call.
 */
package app.filterlist;

import javax.inject.Provider;

public final class ItemViewFactory_Factory implements dagger.internal.Factory {

    private final Provider provider;

    public ItemViewFactory_Factory(Provider provider) {
        this.provider = provider;
    }

    public static ItemViewFactory_Factory create(Provider provider) {
        return new ItemViewFactory_Factory(provider);
    }

    public static ItemViewFactory newInstance(Provider provider) {
        return new ItemViewFactory(provider);
    }

    @Override
    public ItemViewFactory get() {
        // The Provider itself is handed on, not provider.get(), so ModelCreator values are fetched
        // per holder. A null provider fails at index 1.
        return newInstance(provider);
    }

}
