package agendaitems;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AgendaItemCache on every get() from the current values of its providers.
 */
public final class AgendaItemCache_Factory implements Factory<AgendaItemCache> {
    private final Provider agendaRepositoryProvider;

    public AgendaItemCache_Factory(Provider agendaRepositoryProvider) {
        this.agendaRepositoryProvider = agendaRepositoryProvider;
    }

    @Override
    public AgendaItemCache get() {
        return new AgendaItemCache(agendaRepositoryProvider.get());
    }

    public static AgendaItemCache_Factory create(Provider agendaRepositoryProvider) {
        return new AgendaItemCache_Factory(agendaRepositoryProvider);
    }
}
