package recording;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new PauseRecordingUseCase on every get() from the current values of its providers.
 */
public final class PauseRecordingUseCase_Factory implements Factory<PauseRecordingUseCase> {
    private final Provider encryptionProvider;

    public PauseRecordingUseCase_Factory(Provider encryptionProvider) {
        this.encryptionProvider = encryptionProvider;
    }

    @Override
    public PauseRecordingUseCase get() {
        return new PauseRecordingUseCase(encryptionProvider.get());
    }

    public static PauseRecordingUseCase_Factory create(Provider encryptionProvider) {
        return new PauseRecordingUseCase_Factory(encryptionProvider);
    }
}
