package R6;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new DocumentPrinter on every get() from the current values of its providers.
 */
public final class DocumentPrinter_Factory implements Factory<DocumentPrinter> {
    private final Provider documentStoreProvider;

    public DocumentPrinter_Factory(Provider documentStoreProvider) {
        this.documentStoreProvider = documentStoreProvider;
    }

    @Override
    public DocumentPrinter get() {
        return new DocumentPrinter(documentStoreProvider.get());
    }

    public static DocumentPrinter_Factory create(Provider documentStoreProvider) {
        return new DocumentPrinter_Factory(documentStoreProvider);
    }
}
