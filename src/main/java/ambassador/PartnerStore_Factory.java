/*
 * Builds the SyncAmbassadorState that AmbassadorViewModel_Factory also takes: get() reads four raw
 * providers, casts each and passes them to newInstance in the constructor's order of service,
 * preferences, failure mapper and schedulers. ParticipantPreferences here is the type that
 * PartnerStatus_Factory builds.
 */
package ambassador;

import app.network.auth.FailureMapper;
import app.prefs.ParticipantPreferences;
import app.schedulers.SchedulerProvider;
import ch.velsator.boardroom.feature.ambassador.SyncAmbassadorState;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a SyncAmbassadorState from its four providers; each get() asks them again for a new one.
 */
public final class PartnerStore_Factory implements Factory {
    /**
     * syncServiceProvider must yield a BoardroomService, ambassadorPreferencesProvider a
     * ParticipantPreferences, apiErrorHandlerProvider a FailureMapper and dispatchersProvider a
     * SchedulerProvider; a mismatch throws ClassCastException in get().
     */
    private final Provider syncServiceProvider;
    private final Provider ambassadorPreferencesProvider;
    private final Provider apiErrorHandlerProvider;
    private final Provider dispatchersProvider;

    public PartnerStore_Factory(Provider syncServiceProvider, Provider ambassadorPreferencesProvider, Provider apiErrorHandlerProvider, Provider dispatchersProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.ambassadorPreferencesProvider = ambassadorPreferencesProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public SyncAmbassadorState get() {
        return newInstance((BoardroomService) syncServiceProvider.get(), (ParticipantPreferences) ambassadorPreferencesProvider.get(), (FailureMapper) apiErrorHandlerProvider.get(), (SchedulerProvider) dispatchersProvider.get());
    }

    public static PartnerStore_Factory create(Provider syncServiceProvider, Provider ambassadorPreferencesProvider, Provider apiErrorHandlerProvider, Provider dispatchersProvider) {
        return new PartnerStore_Factory(syncServiceProvider, ambassadorPreferencesProvider, apiErrorHandlerProvider, dispatchersProvider);
    }

    /**
     * Direct route for callers that already hold the four values; get() ends here too.
     */
    public static SyncAmbassadorState newInstance(BoardroomService syncService, ParticipantPreferences ambassadorPreferences, FailureMapper apiErrorHandler, SchedulerProvider dispatchers) {
        return new SyncAmbassadorState(syncService, ambassadorPreferences, apiErrorHandler, dispatchers);
    }
}
