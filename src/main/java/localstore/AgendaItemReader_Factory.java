/*
 * A Dagger factory for AgendaItemReader. create only forwards to the constructor, and get reads
 * the database, repository and dispatcher providers in that order.
 */
package localstore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AgendaItemReader on every get() from the current values of its providers.
 */
public final class AgendaItemReader_Factory implements Factory<AgendaItemReader> {
    private final Provider databaseProvider;
    private final Provider agendaItemRepositoryProvider;
    private final Provider ioDispatcherProvider;

    public AgendaItemReader_Factory(Provider databaseProvider, Provider agendaItemRepositoryProvider, Provider ioDispatcherProvider) {
        this.databaseProvider = databaseProvider;
        this.agendaItemRepositoryProvider = agendaItemRepositoryProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public AgendaItemReader get() {
        // No casts are needed because the reader's constructor takes Object for all three values,
        // so a provider that yields an unexpected type is not caught here.
        return new AgendaItemReader(databaseProvider.get(), agendaItemRepositoryProvider.get(), ioDispatcherProvider.get());
    }

    public static AgendaItemReader_Factory create(Provider databaseProvider, Provider agendaItemRepositoryProvider, Provider ioDispatcherProvider) {
        return new AgendaItemReader_Factory(databaseProvider, agendaItemRepositoryProvider, ioDispatcherProvider);
    }
}
