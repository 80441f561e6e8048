package localstore;

/**
 * Graph-only: built by AgendaItemWriter_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AgendaItemWriter {
    private final Object database;
    private final Object agendaItemRepository;
    private final Object ioDispatcher;

    public AgendaItemWriter(Object database, Object agendaItemRepository, Object ioDispatcher) {
        this.database = database;
        this.agendaItemRepository = agendaItemRepository;
        this.ioDispatcher = ioDispatcher;
    }
}
