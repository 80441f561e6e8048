package comments;

/**
 * Graph-only: built by CommentNotifier_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class CommentNotifier {
    private final Object dispatchers;
    private final Object commentNotification;

    public CommentNotifier(Object dispatchers, Object commentNotification) {
        this.dispatchers = dispatchers;
        this.commentNotification = commentNotification;
    }
}
