/*
 * Lets a Dagger graph obtain UserStateSaver instances. create() wraps the two providers in a
 * factory. get() pulls one value from each, casts them to UserStateUpdater and SchedulerProvider,
 * and passes both to newInstance(), which calls the constructor.
 */
package userstate;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a UserStateSaver from its 2 providers; each get() asks them again for a new one.
 */
public final class UserStateSaver_Factory implements Factory {
    private final Provider saveUserStateProvider;
    private final Provider dispatchersProviderProvider;

    public UserStateSaver_Factory(Provider saveUserStateProvider, Provider dispatchersProviderProvider) {
        this.saveUserStateProvider = saveUserStateProvider;
        this.dispatchersProviderProvider = dispatchersProviderProvider;
    }

    @Override
    public userstate.UserStateSaver get() {
        // The providers are raw, so a binding of another type fails here with a ClassCastException
        // rather than at compile time.
        return newInstance((app.sync3.UserStateUpdater) saveUserStateProvider.get(), (app.schedulers.SchedulerProvider) dispatchersProviderProvider.get());
    }

    public static UserStateSaver_Factory create(Provider saveUserStateProvider, Provider dispatchersProviderProvider) {
        return new UserStateSaver_Factory(saveUserStateProvider, dispatchersProviderProvider);
    }

    public static userstate.UserStateSaver newInstance(app.sync3.UserStateUpdater saveUserState, app.schedulers.SchedulerProvider dispatchersProvider) {
        return new userstate.UserStateSaver(saveUserState, dispatchersProvider);
    }
}
