/*
 * Builds UserProfileUpdater instances from four raw providers. On each get the providers are read
 * in a fixed order, cast to SchedulerProvider, BoardroomService, FailureMapper and
 * ProfileRepository, and passed through newInstance to the constructor. create wraps the providers
 * for the graph, and newInstance lets code that already holds the four values skip the providers.
 */
package profile;

import app.network.auth.FailureMapper;
import app.profile.ProfileRepository;
import app.profile.UserProfileUpdater;
import app.schedulers.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a UserProfileUpdater from its four providers; each get() asks them again for a new one.
 */
public final class ProfileStore_Factory implements Factory {
    /**
     * Its value is cast to SchedulerProvider and becomes the first constructor argument.
     */
    private final Provider dispatchersProvider;
    private final Provider syncServiceProvider;
    private final Provider apiErrorHandlerProvider;
    private final Provider profileRepositoryProvider;

    public ProfileStore_Factory(Provider dispatchersProvider, Provider syncServiceProvider, Provider apiErrorHandlerProvider, Provider profileRepositoryProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.syncServiceProvider = syncServiceProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public UserProfileUpdater get() {
        // All four casts run before the constructor, so a provider bound to the wrong type throws
        // ClassCastException and no updater is built.
        return newInstance((SchedulerProvider) dispatchersProvider.get(), (BoardroomService) syncServiceProvider.get(), (FailureMapper) apiErrorHandlerProvider.get(), (ProfileRepository) profileRepositoryProvider.get());
    }

    public static ProfileStore_Factory create(Provider dispatchersProvider, Provider syncServiceProvider, Provider apiErrorHandlerProvider, Provider profileRepositoryProvider) {
        return new ProfileStore_Factory(dispatchersProvider, syncServiceProvider, apiErrorHandlerProvider, profileRepositoryProvider);
    }

    public static UserProfileUpdater newInstance(SchedulerProvider dispatchers, BoardroomService syncService, FailureMapper apiErrorHandler, ProfileRepository profileRepository) {
        return new UserProfileUpdater(dispatchers, syncService, apiErrorHandler, profileRepository);
    }
}
