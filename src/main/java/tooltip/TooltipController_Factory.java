/*
 * Dagger factory for TooltipController. get() resolves a user-state updater, the user-state
 * repository and the scheduler provider, casts them, and forwards them to newInstance, the only
 * constructor call. create just stores the providers, so nothing is resolved before get().
 */
package tooltip;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TooltipController from its 3 providers; each get() asks them again for a new one.
 */
public final class TooltipController_Factory implements Factory {
    private final Provider saveUserStateProvider;
    private final Provider userStateRepositoryProvider;
    /**
     * Its value is cast to SchedulerProvider in get().
     */
    private final Provider dispatchersProviderProvider;

    public TooltipController_Factory(Provider saveUserStateProvider, Provider userStateRepositoryProvider, Provider dispatchersProviderProvider) {
        this.saveUserStateProvider = saveUserStateProvider;
        this.userStateRepositoryProvider = userStateRepositoryProvider;
        this.dispatchersProviderProvider = dispatchersProviderProvider;
    }

    @Override
    public tooltip.TooltipController get() {
        // The types are written fully qualified because none of them are imported. The casts are
        // the only checks on the raw providers, so a wrong binding throws ClassCastException here.
        return newInstance((app.sync3.UserStateUpdater) saveUserStateProvider.get(), (tooltip.UserStateRepositoryApi) userStateRepositoryProvider.get(), (app.schedulers.SchedulerProvider) dispatchersProviderProvider.get());
    }

    public static TooltipController_Factory create(Provider saveUserStateProvider, Provider userStateRepositoryProvider, Provider dispatchersProviderProvider) {
        return new TooltipController_Factory(saveUserStateProvider, userStateRepositoryProvider, dispatchersProviderProvider);
    }

    public static tooltip.TooltipController newInstance(app.sync3.UserStateUpdater saveUserState, tooltip.UserStateRepositoryApi userStateRepository, app.schedulers.SchedulerProvider dispatchersProvider) {
        return new tooltip.TooltipController(saveUserState, userStateRepository, dispatchersProvider);
    }
}
