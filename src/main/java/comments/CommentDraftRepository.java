package comments;

/**
 * Graph-only: built by CommentDraftRepository_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class CommentDraftRepository {
    private final Object commentReader;
    private final Object commentVisibility;

    public CommentDraftRepository(Object commentReader, Object commentVisibility) {
        this.commentReader = commentReader;
        this.commentVisibility = commentVisibility;
    }
}
