package agendaitems;

/**
 * Graph-only: built by AgendaItemLoader_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AgendaItemLoader {
    private final Object agendaRepository;
    private final Object fileDownloader;
    private final Object decisionRepository;

    public AgendaItemLoader(Object agendaRepository, Object fileDownloader, Object decisionRepository) {
        this.agendaRepository = agendaRepository;
        this.fileDownloader = fileDownloader;
        this.decisionRepository = decisionRepository;
    }
}
