package notes;

/**
 * Graph-only: built by NoteLoader_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class NoteLoader {
    private final Object noteRepository;
    private final Object ioDispatcher;
    private final Object agendaItemRepository;

    public NoteLoader(Object noteRepository, Object ioDispatcher, Object agendaItemRepository) {
        this.noteRepository = noteRepository;
        this.ioDispatcher = ioDispatcher;
        this.agendaItemRepository = agendaItemRepository;
    }
}
