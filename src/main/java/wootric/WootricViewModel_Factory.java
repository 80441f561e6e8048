/*
 * Supplies WootricViewModel instances to a Dagger graph: get() reads the single raw provider,
 * casts its value to ApiService and hands it to newInstance(), which calls the constructor.
 */
package wootric;

import app.auth.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;
import wootric.WootricViewModel;

/**
 * Builds a WootricViewModel from its providers; each get() asks them again for a new one.
 */
public final class WootricViewModel_Factory implements Factory {
    private final Provider setupRepositoryProvider;

    public WootricViewModel_Factory(Provider setupRepositoryProvider) {
        this.setupRepositoryProvider = setupRepositoryProvider;
    }

    @Override
    public WootricViewModel get() {
        // Each call yields a new view model whose events flow is built over the service obtained
        // here.
        return newInstance((ApiService) setupRepositoryProvider.get());
    }

    public static WootricViewModel_Factory create(Provider setupRepositoryProvider) {
        return new WootricViewModel_Factory(setupRepositoryProvider);
    }

    public static WootricViewModel newInstance(ApiService setupRepository) {
        return new WootricViewModel(setupRepository);
    }
}
