/*
 * Assisted factory that joins four injected dependencies with a SavedStateHandle passed in by the
 * caller to build the status-change view model. The four providers are held as fields and read
 * only inside create(handle), so nothing is resolved when the factory is built. The static create
 * wraps a single instance in a Dagger InstanceFactory, whose get() returns that same instance
 * every time.
 */
package taskstatus;

import androidx.lifecycle.SavedStateHandle;
import app.analytics.EventTracker;
import app.calsavo.SyncApi;
import app.changestate.TaskStatusChanger;
import app.schedulers.SchedulerProvider;
import assisted.AssistedFactory;
import dagger.internal.Factory;
import ch.velsator.boardroom.feature.mirira.changestatus.ChangeMiriRaStatusViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Creates a ChangeMiriRaStatusViewModel for each SavedStateHandle; the providers are asked for their values on every create.
 * create(providers) hands the factory out as a provider, as the view model maps take it.
 */
public final class ChangeStatusViewModelFactory implements AssistedFactory {
    /**
     * Raw providers: their types are checked only by the casts in create(handle).
     */
    private final Provider miriRaRepositoryProvider;
    private final Provider changeMiriRaStatusProvider;
    private final Provider analyticsProvider;
    private final Provider dispatchersProvider;

    public ChangeStatusViewModelFactory(Provider miriRaRepositoryProvider, Provider changeMiriRaStatusProvider, Provider analyticsProvider, Provider dispatchersProvider) {
        this.miriRaRepositoryProvider = miriRaRepositoryProvider;
        this.changeMiriRaStatusProvider = changeMiriRaStatusProvider;
        this.analyticsProvider = analyticsProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public ChangeMiriRaStatusViewModel create(SavedStateHandle handle) {
        // Each raw provider value is cast to the constructor's parameter type, so a binding of the
        // wrong type fails here with a ClassCastException, not when the factory is built; the
        // handle goes last, passed through unchanged.
        return new ChangeMiriRaStatusViewModel((SyncApi) miriRaRepositoryProvider.get(), (TaskStatusChanger) changeMiriRaStatusProvider.get(), (EventTracker) analyticsProvider.get(), (SchedulerProvider) dispatchersProvider.get(), handle);
    }

    /**
     * Each call builds exactly one factory, and every get() on the returned Factory yields it, so
     * all view models made through it share these four provider objects.
     */
    public static Factory<ChangeStatusViewModelFactory> create(Provider miriRaRepositoryProvider, Provider changeMiriRaStatusProvider, Provider analyticsProvider, Provider dispatchersProvider) {
        return InstanceFactory.create(new ChangeStatusViewModelFactory(miriRaRepositoryProvider, changeMiriRaStatusProvider, analyticsProvider, dispatchersProvider));
    }
}
