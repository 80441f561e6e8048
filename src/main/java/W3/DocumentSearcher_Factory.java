package W3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new DocumentSearcher on every get() from the current values of its providers.
 */
public final class DocumentSearcher_Factory implements Factory<DocumentSearcher> {
    private final Provider searchIndexProvider;

    public DocumentSearcher_Factory(Provider searchIndexProvider) {
        this.searchIndexProvider = searchIndexProvider;
    }

    @Override
    public DocumentSearcher get() {
        return new DocumentSearcher(searchIndexProvider.get());
    }

    public static DocumentSearcher_Factory create(Provider searchIndexProvider) {
        return new DocumentSearcher_Factory(searchIndexProvider);
    }
}
