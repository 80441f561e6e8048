/*
 * Dagger factory for UserStateUpdater. get() pulls a UserStateRepository and a SyncStarter from
 * the two providers and passes them, in that order, to newInstance(). The SyncStarter arrives
 * through the provider named for a debounce.
 */
package app.sync3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a UserStateUpdater from its 2 providers; each get() asks them again for a new one.
 */
public final class UserStateUpdater_Factory implements Factory {
    /**
     * Both providers are raw. Their required types appear only in the casts inside get().
     */
    private final Provider userStateRepositoryProvider;
    private final Provider userStateDebounceProvider;

    public UserStateUpdater_Factory(Provider userStateRepositoryProvider, Provider userStateDebounceProvider) {
        this.userStateRepositoryProvider = userStateRepositoryProvider;
        this.userStateDebounceProvider = userStateDebounceProvider;
    }

    @Override
    public app.sync3.UserStateUpdater get() {
        // A provider bound to a different type throws ClassCastException here. The repository
        // argument precedes the SyncStarter.
        return newInstance((app.sync3.UserStateRepository) userStateRepositoryProvider.get(), (app.sync3.SyncStarter) userStateDebounceProvider.get());
    }

    public static UserStateUpdater_Factory create(Provider userStateRepositoryProvider, Provider userStateDebounceProvider) {
        return new UserStateUpdater_Factory(userStateRepositoryProvider, userStateDebounceProvider);
    }

    public static app.sync3.UserStateUpdater newInstance(app.sync3.UserStateRepository userStateRepository, app.sync3.SyncStarter userStateDebounce) {
        return new app.sync3.UserStateUpdater(userStateRepository, userStateDebounce);
    }
}
