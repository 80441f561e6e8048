package comments;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new MentionSuggester on every get() from the current values of its providers.
 */
public final class MentionSuggester_Factory implements Factory<MentionSuggester> {
    private final Provider mentionRepositoryProvider;

    public MentionSuggester_Factory(Provider mentionRepositoryProvider) {
        this.mentionRepositoryProvider = mentionRepositoryProvider;
    }

    @Override
    public MentionSuggester get() {
        return new MentionSuggester(mentionRepositoryProvider.get());
    }

    public static MentionSuggester_Factory create(Provider mentionRepositoryProvider) {
        return new MentionSuggester_Factory(mentionRepositoryProvider);
    }
}
