package app.list.decor;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a ViewHolderFactory over the map the provider yields; get() resolves the map on every
 * call, so each instance gets the map as it is then.
 */
public final class ViewHolderFactory_Factory implements Factory<ViewHolderFactory> {
    private final Provider<Map<Integer, AutoFactory>> creatorsProvider;

    public ViewHolderFactory_Factory(Provider<Map<Integer, AutoFactory>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public ViewHolderFactory get() {
        return newInstance(creatorsProvider.get());
    }

    public static ViewHolderFactory_Factory create(Provider<Map<Integer, AutoFactory>> creatorsProvider) {
        return new ViewHolderFactory_Factory(creatorsProvider);
    }

    public static ViewHolderFactory newInstance(Map<Integer, AutoFactory> creators) {
        return new ViewHolderFactory(creators);
    }
}
