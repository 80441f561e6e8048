/*
 * Builds LocalSearchFormatter for the dependency graph from a string-resolver provider and a
 * local-search provider, read in that order on each get().
 */
package G5;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new LocalSearchFormatter on every get() from the current values of its providers.
 */
public final class LocalSearchFormatter_Factory implements Factory<LocalSearchFormatter> {
    private final Provider stringResolverProvider;
    private final Provider localSearchProvider;

    public LocalSearchFormatter_Factory(Provider stringResolverProvider, Provider localSearchProvider) {
        this.stringResolverProvider = stringResolverProvider;
        this.localSearchProvider = localSearchProvider;
    }

    @Override
    public LocalSearchFormatter get() {
        // If localSearchProvider is a LocalSearch_Factory, each formatter built here gets its own
        // new LocalSearch, since that factory caches nothing.
        return new LocalSearchFormatter(stringResolverProvider.get(), localSearchProvider.get());
    }

    public static LocalSearchFormatter_Factory create(Provider stringResolverProvider, Provider localSearchProvider) {
        return new LocalSearchFormatter_Factory(stringResolverProvider, localSearchProvider);
    }
}
