/*
 * Gives the graph setup.InternalUserChecker instances built from an app.auth.ApiService. get()
 * resolves the single provider on each call and passes its value to newInstance.
 */
package setup;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a InternalUserChecker from its provider; each get() asks them again for a new one.
 */
public final class InternalUserChecker_Factory implements Factory {
    private final Provider setupRepositoryProvider;

    public InternalUserChecker_Factory(Provider setupRepositoryProvider) {
        this.setupRepositoryProvider = setupRepositoryProvider;
    }

    @Override
    public setup.InternalUserChecker get() {
        // The provider is raw, so a binding of another type fails with ClassCastException at this
        // cast.
        return newInstance((app.auth.ApiService) setupRepositoryProvider.get());
    }

    public static InternalUserChecker_Factory create(Provider setupRepositoryProvider) {
        return new InternalUserChecker_Factory(setupRepositoryProvider);
    }

    public static setup.InternalUserChecker newInstance(app.auth.ApiService setupRepository) {
        return new setup.InternalUserChecker(setupRepository);
    }
}
