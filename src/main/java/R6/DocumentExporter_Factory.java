package R6;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new DocumentExporter on every get() from the current values of its providers.
 */
public final class DocumentExporter_Factory implements Factory<DocumentExporter> {
    private final Provider documentStoreProvider;

    public DocumentExporter_Factory(Provider documentStoreProvider) {
        this.documentStoreProvider = documentStoreProvider;
    }

    @Override
    public DocumentExporter get() {
        return new DocumentExporter(documentStoreProvider.get());
    }

    public static DocumentExporter_Factory create(Provider documentStoreProvider) {
        return new DocumentExporter_Factory(documentStoreProvider);
    }
}
