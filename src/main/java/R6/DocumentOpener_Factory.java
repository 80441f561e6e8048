/*
 * Builds DocumentOpener for the dependency graph from four captured providers, read in argument
 * order on each get(). documentStoreProvider and documentStore2Provider are separate slots, first
 * and fourth, and each value is passed through unchanged.
 */
package R6;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new DocumentOpener on every get() from the current values of its providers.
 */
public final class DocumentOpener_Factory implements Factory<DocumentOpener> {
    private final Provider documentStoreProvider;
    private final Provider timeSourceProvider;
    private final Provider documentCacheProvider;
    /**
     * Swapping this with documentStoreProvider still compiles, since both are raw Providers, but
     * it exchanges the two values inside DocumentOpener.
     */
    private final Provider documentStore2Provider;

    public DocumentOpener_Factory(Provider documentStoreProvider, Provider timeSourceProvider, Provider documentCacheProvider, Provider documentStore2Provider) {
        this.documentStoreProvider = documentStoreProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.documentCacheProvider = documentCacheProvider;
        this.documentStore2Provider = documentStore2Provider;
    }

    @Override
    public DocumentOpener get() {
        return new DocumentOpener(documentStoreProvider.get(), timeSourceProvider.get(), documentCacheProvider.get(), documentStore2Provider.get());
    }

    public static DocumentOpener_Factory create(Provider documentStoreProvider, Provider timeSourceProvider, Provider documentCacheProvider, Provider documentStore2Provider) {
        return new DocumentOpener_Factory(documentStoreProvider, timeSourceProvider, documentCacheProvider, documentStore2Provider);
    }
}
