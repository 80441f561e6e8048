/*
 * get() reads both providers, in order, and hands their values uncast to the AgendaCaches
 * constructor, which takes plain Objects.
 */
package agendaitems;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AgendaCaches on every get() from the current values of its providers.
 */
public final class AgendaCaches_Factory implements Factory<AgendaCaches> {
    private final Provider agendaCacheProvider;
    private final Provider agendaItemCacheProvider;

    public AgendaCaches_Factory(Provider agendaCacheProvider, Provider agendaItemCacheProvider) {
        this.agendaCacheProvider = agendaCacheProvider;
        this.agendaItemCacheProvider = agendaItemCacheProvider;
    }

    @Override
    public AgendaCaches get() {
        // Since the constructor takes Object, nothing checks the values' types; whatever the
        // providers return, null included, is stored as is.
        return new AgendaCaches(agendaCacheProvider.get(), agendaItemCacheProvider.get());
    }

    public static AgendaCaches_Factory create(Provider agendaCacheProvider, Provider agendaItemCacheProvider) {
        return new AgendaCaches_Factory(agendaCacheProvider, agendaItemCacheProvider);
    }
}
