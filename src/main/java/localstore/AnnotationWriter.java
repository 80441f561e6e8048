package localstore;

/**
 * Graph-only: built by AnnotationWriter_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class AnnotationWriter {
    private final Object database;
    private final Object ioDispatcher;

    public AnnotationWriter(Object database, Object ioDispatcher) {
        this.database = database;
        this.ioDispatcher = ioDispatcher;
    }
}
