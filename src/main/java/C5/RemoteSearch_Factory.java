/*
 * Wires RemoteSearch into the dependency graph. The factory holds four providers, and on each
 * get() it reads them left to right and passes the results to RemoteSearch's constructor in the
 * same positions. If any provider's get() throws, the later providers are not read and no
 * RemoteSearch is built.
 */
package C5;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new RemoteSearch on every get() from the current values of its providers.
 */
public final class RemoteSearch_Factory implements Factory<RemoteSearch> {
    private final Provider apiServiceProvider;
    private final Provider connectivityProvider;
    private final Provider agendaRepositoryProvider;
    private final Provider documentLoaderProvider;

    public RemoteSearch_Factory(Provider apiServiceProvider, Provider connectivityProvider, Provider agendaRepositoryProvider, Provider documentLoaderProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.connectivityProvider = connectivityProvider;
        this.agendaRepositoryProvider = agendaRepositoryProvider;
        this.documentLoaderProvider = documentLoaderProvider;
    }

    @Override
    public RemoteSearch get() {
        return new RemoteSearch(apiServiceProvider.get(), connectivityProvider.get(), agendaRepositoryProvider.get(), documentLoaderProvider.get());
    }

    /**
     * Same as calling the constructor, and each call makes a new factory. The order must be
     * apiService, connectivity, agendaRepository, documentLoader, because every slot is a raw
     * Provider.
     */
    public static RemoteSearch_Factory create(Provider apiServiceProvider, Provider connectivityProvider, Provider agendaRepositoryProvider, Provider documentLoaderProvider) {
        return new RemoteSearch_Factory(apiServiceProvider, connectivityProvider, agendaRepositoryProvider, documentLoaderProvider);
    }
}
