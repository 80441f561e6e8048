package recording;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new StopRecordingUseCase on every get() from the current values of its providers.
 */
public final class StopRecordingUseCase_Factory implements Factory<StopRecordingUseCase> {
    private final Provider encryptionProvider;

    public StopRecordingUseCase_Factory(Provider encryptionProvider) {
        this.encryptionProvider = encryptionProvider;
    }

    @Override
    public StopRecordingUseCase get() {
        return new StopRecordingUseCase(encryptionProvider.get());
    }

    public static StopRecordingUseCase_Factory create(Provider encryptionProvider) {
        return new StopRecordingUseCase_Factory(encryptionProvider);
    }
}
