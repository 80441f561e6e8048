/*
 * Supplies UserSetupSync instances to the dependency graph from four raw providers. The
 * constructor and create only store them; get() reads all four, casts each value and passes them
 * to newInstance in constructor order.
 */
package app.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a UserSetupSync from its 4 providers; each get() asks them again for a new one.
 */
public final class UserSetupSync_Factory implements Factory {
    private final Provider syncServiceProvider;
    private final Provider setupRepositoryProvider;
    private final Provider authStatusRepositoryProvider;
    private final Provider authControllerProvider;

    /**
     * The providers are stored without null checks, so a null provider fails only when get() runs.
     */
    public UserSetupSync_Factory(Provider syncServiceProvider, Provider setupRepositoryProvider, Provider authStatusRepositoryProvider, Provider authControllerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.setupRepositoryProvider = setupRepositoryProvider;
        this.authStatusRepositoryProvider = authStatusRepositoryProvider;
        this.authControllerProvider = authControllerProvider;
    }

    @Override
    public app.auth.UserSetupSync get() {
        // The order is the sync service, the set-up ApiService, the auth Repository and the
        // AuthController, matching newInstance; Java reads the providers left to right, and a
        // value of the wrong type throws ClassCastException at its cast.
        return newInstance((sync.api.service.BoardroomService) syncServiceProvider.get(), (app.auth.ApiService) setupRepositoryProvider.get(), (app.auth.Repository) authStatusRepositoryProvider.get(), (app.auth.AuthController) authControllerProvider.get());
    }

    public static UserSetupSync_Factory create(Provider syncServiceProvider, Provider setupRepositoryProvider, Provider authStatusRepositoryProvider, Provider authControllerProvider) {
        return new UserSetupSync_Factory(syncServiceProvider, setupRepositoryProvider, authStatusRepositoryProvider, authControllerProvider);
    }

    public static app.auth.UserSetupSync newInstance(sync.api.service.BoardroomService syncService, app.auth.ApiService setupRepository, app.auth.Repository authStatusRepository, app.auth.AuthController authController) {
        return new app.auth.UserSetupSync(syncService, setupRepository, authStatusRepository, authController);
    }
}
