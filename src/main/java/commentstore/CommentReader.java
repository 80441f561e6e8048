package commentstore;

/**
 * Graph-only: built by CommentReader_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class CommentReader {
    private final Object database;
    private final Object ioDispatcher;

    public CommentReader(Object database, Object ioDispatcher) {
        this.database = database;
        this.ioDispatcher = ioDispatcher;
    }
}
