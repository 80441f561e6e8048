package G5;

/**
 * Graph-only: built by LocalSearch_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class LocalSearch {
    private final Object searchRepository;
    private final Object documentLoader;
    private final Object searchHistory;
    private final Object agendaRepository;

    public LocalSearch(Object searchRepository, Object documentLoader, Object searchHistory, Object agendaRepository) {
        this.searchRepository = searchRepository;
        this.documentLoader = documentLoader;
        this.searchHistory = searchHistory;
        this.agendaRepository = agendaRepository;
    }
}
