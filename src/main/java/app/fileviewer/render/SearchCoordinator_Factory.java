/*
 * Dagger factory for SearchCoordinator. The graph hands it four providers through create, and
 * get() passes what they yield, in constructor order, to a new SearchCoordinator. The factory
 * itself caches nothing, so any reuse of the collaborators depends on the providers.
 */
package app.fileviewer.render;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new SearchCoordinator on every get() from the current values of its providers.
 */
public final class SearchCoordinator_Factory implements Factory<SearchCoordinator> {
    private final Provider timeSourceProvider;
    private final Provider searchResultMapperProvider;
    private final Provider annotationSyncProvider;
    private final Provider userRepositoryProvider;

    public SearchCoordinator_Factory(Provider timeSourceProvider, Provider searchResultMapperProvider, Provider annotationSyncProvider, Provider userRepositoryProvider) {
        this.timeSourceProvider = timeSourceProvider;
        this.searchResultMapperProvider = searchResultMapperProvider;
        this.annotationSyncProvider = annotationSyncProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public SearchCoordinator get() {
        // The argument order must match SearchCoordinator's constructor: time source, result
        // mapper, annotation sync, user repository. All four are typed Object, so a swapped pair
        // would still compile.
        return new SearchCoordinator(timeSourceProvider.get(), searchResultMapperProvider.get(), annotationSyncProvider.get(), userRepositoryProvider.get());
    }

    public static SearchCoordinator_Factory create(Provider timeSourceProvider, Provider searchResultMapperProvider, Provider annotationSyncProvider, Provider userRepositoryProvider) {
        return new SearchCoordinator_Factory(timeSourceProvider, searchResultMapperProvider, annotationSyncProvider, userRepositoryProvider);
    }
}
