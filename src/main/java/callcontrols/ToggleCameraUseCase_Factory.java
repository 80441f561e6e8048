package callcontrols;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new ToggleCameraUseCase on every get() from the current values of its providers.
 */
public final class ToggleCameraUseCase_Factory implements Factory<ToggleCameraUseCase> {
    private final Provider initialStateProvider;

    public ToggleCameraUseCase_Factory(Provider initialStateProvider) {
        this.initialStateProvider = initialStateProvider;
    }

    @Override
    public ToggleCameraUseCase get() {
        return new ToggleCameraUseCase(initialStateProvider.get());
    }

    public static ToggleCameraUseCase_Factory create(Provider initialStateProvider) {
        return new ToggleCameraUseCase_Factory(initialStateProvider);
    }
}
