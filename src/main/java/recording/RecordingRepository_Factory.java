/*
 * Supplies RecordingRepository instances to the dependency graph. create() wraps four providers,
 * and get() takes one value from each, in this order, and passes them to the constructor. Nothing
 * is cached, so whether two repositories share a dependency depends only on the providers.
 */
package recording;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new RecordingRepository on every get() from the current values of its providers.
 */
public final class RecordingRepository_Factory implements Factory<RecordingRepository> {
    private final Provider encryptionProvider;
    private final Provider documentProvider;
    private final Provider recordingStateSourceProvider;
    private final Provider encryption2Provider;

    /**
     * Holds the providers rather than their values, so each later get() sees whatever they supply
     * at that time.
     */
    public RecordingRepository_Factory(Provider encryptionProvider, Provider documentProvider, Provider recordingStateSourceProvider, Provider encryption2Provider) {
        this.encryptionProvider = encryptionProvider;
        this.documentProvider = documentProvider;
        this.recordingStateSourceProvider = recordingStateSourceProvider;
        this.encryption2Provider = encryption2Provider;
    }

    @Override
    public RecordingRepository get() {
        return new RecordingRepository(encryptionProvider.get(), documentProvider.get(), recordingStateSourceProvider.get(), encryption2Provider.get());
    }

    public static RecordingRepository_Factory create(Provider encryptionProvider, Provider documentProvider, Provider recordingStateSourceProvider, Provider encryption2Provider) {
        return new RecordingRepository_Factory(encryptionProvider, documentProvider, recordingStateSourceProvider, encryption2Provider);
    }
}
