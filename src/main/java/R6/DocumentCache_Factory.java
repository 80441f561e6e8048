package R6;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new DocumentCache on every get() from the current values of its providers.
 */
public final class DocumentCache_Factory implements Factory<DocumentCache> {
    private final Provider documentStoreProvider;

    public DocumentCache_Factory(Provider documentStoreProvider) {
        this.documentStoreProvider = documentStoreProvider;
    }

    @Override
    public DocumentCache get() {
        return new DocumentCache(documentStoreProvider.get());
    }

    public static DocumentCache_Factory create(Provider documentStoreProvider) {
        return new DocumentCache_Factory(documentStoreProvider);
    }
}
