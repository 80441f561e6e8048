/*
 * Wraps two providers and produces a SwitchAudioRouteUseCase from them only when get() is called.
 * create() does the same as the constructor.
 */
package callcontrols;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new SwitchAudioRouteUseCase on every get() from the current values of its providers.
 */
public final class SwitchAudioRouteUseCase_Factory implements Factory<SwitchAudioRouteUseCase> {
    private final Provider initialStateProvider;
    private final Provider dispatchersProvider;

    public SwitchAudioRouteUseCase_Factory(Provider initialStateProvider, Provider dispatchersProvider) {
        this.initialStateProvider = initialStateProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public SwitchAudioRouteUseCase get() {
        // The initial-state provider is asked first, then the dispatchers provider, each once per
        // call. Two get() calls therefore build two separate use cases from whatever each provider
        // returned at that moment.
        return new SwitchAudioRouteUseCase(initialStateProvider.get(), dispatchersProvider.get());
    }

    public static SwitchAudioRouteUseCase_Factory create(Provider initialStateProvider, Provider dispatchersProvider) {
        return new SwitchAudioRouteUseCase_Factory(initialStateProvider, dispatchersProvider);
    }
}
