/*
 * Supplies LocalSearch to the dependency graph. The factory captures four providers and, on each
 * get(), reads searchRepository, documentLoader, searchHistory and agendaRepository left to right
 * into the matching constructor positions. A provider that throws stops the chain, so the later
 * providers are not read and no LocalSearch is returned.
 */
package G5;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new LocalSearch on every get() from the current values of its providers.
 */
public final class LocalSearch_Factory implements Factory<LocalSearch> {
    private final Provider searchRepositoryProvider;
    private final Provider documentLoaderProvider;
    private final Provider searchHistoryProvider;
    private final Provider agendaRepositoryProvider;

    public LocalSearch_Factory(Provider searchRepositoryProvider, Provider documentLoaderProvider, Provider searchHistoryProvider, Provider agendaRepositoryProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.documentLoaderProvider = documentLoaderProvider;
        this.searchHistoryProvider = searchHistoryProvider;
        this.agendaRepositoryProvider = agendaRepositoryProvider;
    }

    @Override
    public LocalSearch get() {
        return new LocalSearch(searchRepositoryProvider.get(), documentLoaderProvider.get(), searchHistoryProvider.get(), agendaRepositoryProvider.get());
    }

    /**
     * Equivalent to the constructor, and it returns a new factory on each call. Give the providers
     * in the constructor's order, because the compiler treats all four raw Providers as
     * interchangeable.
     */
    public static LocalSearch_Factory create(Provider searchRepositoryProvider, Provider documentLoaderProvider, Provider searchHistoryProvider, Provider agendaRepositoryProvider) {
        return new LocalSearch_Factory(searchRepositoryProvider, documentLoaderProvider, searchHistoryProvider, agendaRepositoryProvider);
    }
}
