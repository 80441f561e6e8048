package agendaitems;

/**
 * Graph-only: built by AgendaItemCache_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AgendaItemCache {
    private final Object agendaRepository;

    public AgendaItemCache(Object agendaRepository) {
        this.agendaRepository = agendaRepository;
    }
}
