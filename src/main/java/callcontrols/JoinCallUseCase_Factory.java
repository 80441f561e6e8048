package callcontrols;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new JoinCallUseCase on every get() from the current values of its providers.
 */
public final class JoinCallUseCase_Factory implements Factory<JoinCallUseCase> {
    private final Provider initialStateProvider;

    public JoinCallUseCase_Factory(Provider initialStateProvider) {
        this.initialStateProvider = initialStateProvider;
    }

    @Override
    public JoinCallUseCase get() {
        return new JoinCallUseCase(initialStateProvider.get());
    }

    public static JoinCallUseCase_Factory create(Provider initialStateProvider) {
        return new JoinCallUseCase_Factory(initialStateProvider);
    }
}
