package callcontrols;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new LeaveCallUseCase on every get() from the current values of its providers.
 */
public final class LeaveCallUseCase_Factory implements Factory<LeaveCallUseCase> {
    private final Provider initialStateProvider;

    public LeaveCallUseCase_Factory(Provider initialStateProvider) {
        this.initialStateProvider = initialStateProvider;
    }

    @Override
    public LeaveCallUseCase get() {
        return new LeaveCallUseCase(initialStateProvider.get());
    }

    public static LeaveCallUseCase_Factory create(Provider initialStateProvider) {
        return new LeaveCallUseCase_Factory(initialStateProvider);
    }
}
