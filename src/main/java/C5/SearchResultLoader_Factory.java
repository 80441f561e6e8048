/*
 * Hands SearchResultLoader to the dependency graph: two providers are captured once, and each
 * get() reads both and passes the pair to the loader's constructor.
 */
package C5;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new SearchResultLoader on every get() from the current values of its providers.
 */
public final class SearchResultLoader_Factory implements Factory<SearchResultLoader> {
    private final Provider localSearchFormatterProvider;
    private final Provider dispatcherProvider;

    /**
     * Nothing checks for null here: a null provider is stored and fails with a
     * NullPointerException only when get() dereferences it.
     */
    public SearchResultLoader_Factory(Provider localSearchFormatterProvider, Provider dispatcherProvider) {
        this.localSearchFormatterProvider = localSearchFormatterProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public SearchResultLoader get() {
        return new SearchResultLoader(localSearchFormatterProvider.get(), dispatcherProvider.get());
    }

    public static SearchResultLoader_Factory create(Provider localSearchFormatterProvider, Provider dispatcherProvider) {
        return new SearchResultLoader_Factory(localSearchFormatterProvider, dispatcherProvider);
    }
}
