package agendaitems;

import dagger.internal.Factory;

/**
 * Graph-only: builds a new AgendaItemSorter on every get().
 */
public final class AgendaItemSorter_Factory implements Factory<AgendaItemSorter> {
    @Override
    public AgendaItemSorter get() {
        return new AgendaItemSorter();
    }

    public static AgendaItemSorter_Factory create() {
        return new AgendaItemSorter_Factory();
    }
}
