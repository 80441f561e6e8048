package comments;

/**
 * Graph-only: built by CommentSender_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class CommentSender {
    private final Object commentWriter;

    public CommentSender(Object commentWriter) {
        this.commentWriter = commentWriter;
    }
}
