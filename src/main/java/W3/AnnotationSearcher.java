package W3;

/**
 * Graph-only: built by AnnotationSearcher_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AnnotationSearcher {
    private final Object searchIndex;

    public AnnotationSearcher(Object searchIndex) {
        this.searchIndex = searchIndex;
    }
}
