package C5;

/**
 * Graph-only: built by RemoteSearch_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class RemoteSearch {
    private final Object apiService;
    private final Object connectivity;
    private final Object agendaRepository;
    private final Object documentLoader;

    public RemoteSearch(Object apiService, Object connectivity, Object agendaRepository, Object documentLoader) {
        this.apiService = apiService;
        this.connectivity = connectivity;
        this.agendaRepository = agendaRepository;
        this.documentLoader = documentLoader;
    }
}
