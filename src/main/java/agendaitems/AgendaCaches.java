package agendaitems;

/**
 * Graph-only: built by AgendaCaches_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AgendaCaches {
    private final Object agendaCache;
    private final Object agendaItemCache;

    public AgendaCaches(Object agendaCache, Object agendaItemCache) {
        this.agendaCache = agendaCache;
        this.agendaItemCache = agendaItemCache;
    }
}
