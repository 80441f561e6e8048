package comments;

/**
 * Graph-only: built by MentionSuggester_Factory for AppComponent2 over the bindings below; nothing in the tree uses it yet.
 */
public final class MentionSuggester {
    private final Object mentionRepository;

    public MentionSuggester(Object mentionRepository) {
        this.mentionRepository = mentionRepository;
    }
}
