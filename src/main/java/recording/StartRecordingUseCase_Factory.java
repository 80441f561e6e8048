package recording;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new StartRecordingUseCase on every get() from the current values of its providers.
 */
public final class StartRecordingUseCase_Factory implements Factory<StartRecordingUseCase> {
    private final Provider encryptionProvider;

    public StartRecordingUseCase_Factory(Provider encryptionProvider) {
        this.encryptionProvider = encryptionProvider;
    }

    @Override
    public StartRecordingUseCase get() {
        return new StartRecordingUseCase(encryptionProvider.get());
    }

    public static StartRecordingUseCase_Factory create(Provider encryptionProvider) {
        return new StartRecordingUseCase_Factory(encryptionProvider);
    }
}
