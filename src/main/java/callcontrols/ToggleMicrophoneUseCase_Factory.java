package callcontrols;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new ToggleMicrophoneUseCase on every get() from the current values of its providers.
 */
public final class ToggleMicrophoneUseCase_Factory implements Factory<ToggleMicrophoneUseCase> {
    private final Provider initialStateProvider;

    public ToggleMicrophoneUseCase_Factory(Provider initialStateProvider) {
        this.initialStateProvider = initialStateProvider;
    }

    @Override
    public ToggleMicrophoneUseCase get() {
        return new ToggleMicrophoneUseCase(initialStateProvider.get());
    }

    public static ToggleMicrophoneUseCase_Factory create(Provider initialStateProvider) {
        return new ToggleMicrophoneUseCase_Factory(initialStateProvider);
    }
}
