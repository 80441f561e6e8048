package comments;

/**
 * Graph-only: built by CommentStore_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class CommentStore {
    private final Object database;
    private final Object ioDispatcher;
    private final Object commentVisibility;

    public CommentStore(Object database, Object ioDispatcher, Object commentVisibility) {
        this.database = database;
        this.ioDispatcher = ioDispatcher;
        this.commentVisibility = commentVisibility;
    }
}
