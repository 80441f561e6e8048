package recording;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new RecordingStateSource on every get() from the current values of its providers.
 */
public final class RecordingStateSource_Factory implements Factory<RecordingStateSource> {
    private final Provider encryptionProvider;

    public RecordingStateSource_Factory(Provider encryptionProvider) {
        this.encryptionProvider = encryptionProvider;
    }

    @Override
    public RecordingStateSource get() {
        return new RecordingStateSource(encryptionProvider.get());
    }

    public static RecordingStateSource_Factory create(Provider encryptionProvider) {
        return new RecordingStateSource_Factory(encryptionProvider);
    }
}
