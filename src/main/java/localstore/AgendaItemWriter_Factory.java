/*
 * Turns three providers into a source of AgendaItemWriter objects for the dependency graph. The
 * constructor and create only store the providers. Each get() reads all three and passes their
 * results, in database, repository, dispatcher order, to the writer's constructor, so every call
 * yields a new writer and nothing is cached between calls.
 */
package localstore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AgendaItemWriter on every get() from the current values of its providers.
 */
public final class AgendaItemWriter_Factory implements Factory<AgendaItemWriter> {
    private final Provider databaseProvider;
    private final Provider agendaItemRepositoryProvider;
    private final Provider ioDispatcherProvider;

    public AgendaItemWriter_Factory(Provider databaseProvider, Provider agendaItemRepositoryProvider, Provider ioDispatcherProvider) {
        this.databaseProvider = databaseProvider;
        this.agendaItemRepositoryProvider = agendaItemRepositoryProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public AgendaItemWriter get() {
        // The argument order must match the AgendaItemWriter constructor, because its Object
        // parameters would accept swapped values without a compile error.
        return new AgendaItemWriter(databaseProvider.get(), agendaItemRepositoryProvider.get(), ioDispatcherProvider.get());
    }

    public static AgendaItemWriter_Factory create(Provider databaseProvider, Provider agendaItemRepositoryProvider, Provider ioDispatcherProvider) {
        return new AgendaItemWriter_Factory(databaseProvider, agendaItemRepositoryProvider, ioDispatcherProvider);
    }
}
