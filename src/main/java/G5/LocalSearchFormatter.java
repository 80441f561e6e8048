package G5;

/**
 * Graph-only: built by LocalSearchFormatter_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class LocalSearchFormatter {
    private final Object stringResolver;
    private final Object localSearch;

    public LocalSearchFormatter(Object stringResolver, Object localSearch) {
        this.stringResolver = stringResolver;
        this.localSearch = localSearch;
    }
}
