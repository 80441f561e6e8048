package localstore;

/**
 * Graph-only: built by AgendaItemReader_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AgendaItemReader {
    private final Object database;
    private final Object agendaItemRepository;
    private final Object ioDispatcher;

    public AgendaItemReader(Object database, Object agendaItemRepository, Object ioDispatcher) {
        this.database = database;
        this.agendaItemRepository = agendaItemRepository;
        this.ioDispatcher = ioDispatcher;
    }
}
