package meetingroom;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new AgendaGrouper on every get() from the current values of its providers.
 */
public final class AgendaGrouper_Factory implements Factory<AgendaGrouper> {
    private final Provider agendaSorterProvider;

    public AgendaGrouper_Factory(Provider agendaSorterProvider) {
        this.agendaSorterProvider = agendaSorterProvider;
    }

    @Override
    public AgendaGrouper get() {
        return new AgendaGrouper(agendaSorterProvider.get());
    }

    public static AgendaGrouper_Factory create(Provider agendaSorterProvider) {
        return new AgendaGrouper_Factory(agendaSorterProvider);
    }
}
