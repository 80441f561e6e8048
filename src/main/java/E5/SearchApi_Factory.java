/*
 * Builds SearchApi for the dependency graph from two captured providers, reading apiService first
 * and then connectivity on each get().
 */
package E5;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new SearchApi on every get() from the current values of its providers.
 */
public final class SearchApi_Factory implements Factory<SearchApi> {
    private final Provider apiServiceProvider;
    private final Provider connectivityProvider;

    public SearchApi_Factory(Provider apiServiceProvider, Provider connectivityProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public SearchApi get() {
        // Nothing here checks the type of either value: raw providers give Object, and SearchApi
        // stores whatever arrives.
        return new SearchApi(apiServiceProvider.get(), connectivityProvider.get());
    }

    public static SearchApi_Factory create(Provider apiServiceProvider, Provider connectivityProvider) {
        return new SearchApi_Factory(apiServiceProvider, connectivityProvider);
    }
}
