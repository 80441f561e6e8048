package C5;

/**
 * Graph-only: built by SearchResultLoader_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class SearchResultLoader {
    private final Object localSearchFormatter;
    private final Object dispatcher;

    public SearchResultLoader(Object localSearchFormatter, Object dispatcher) {
        this.localSearchFormatter = localSearchFormatter;
        this.dispatcher = dispatcher;
    }
}
