/*
 * get() reads the six raw providers, casts each to the matching constructor parameter and passes
 * them to newInstance, which callers holding the values can use directly. ParticipantPreferences
 * and SyncAmbassadorState are the types that PartnerStatus_Factory and PartnerStore_Factory build.
 */
package ambassador;

import app.analytics.EventTracker;
import app.auth.ApiService;
import app.prefs.ParticipantPreferences;
import app.schedulers.SchedulerProvider;
import app.sync3.UserStateUpdater;
import ch.velsator.boardroom.feature.ambassador.AmbassadorViewModel;
import ch.velsator.boardroom.feature.ambassador.SyncAmbassadorState;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an AmbassadorViewModel from its six providers; each get() asks them again for a new view model.
 */
public final class AmbassadorViewModel_Factory implements Factory {
    /**
     * saveUserStateProvider must yield a UserStateUpdater, setupRepositoryProvider an ApiService,
     * ambassadorPreferencesProvider a ParticipantPreferences and dispatchersProvider a
     * SchedulerProvider; get() casts each and throws ClassCastException on a mismatch.
     */
    private final Provider saveUserStateProvider;
    private final Provider setupRepositoryProvider;
    private final Provider ambassadorPreferencesProvider;
    private final Provider syncAmbassadorStateProvider;
    private final Provider analyticsProvider;
    private final Provider dispatchersProvider;

    public AmbassadorViewModel_Factory(Provider saveUserStateProvider, Provider setupRepositoryProvider, Provider ambassadorPreferencesProvider, Provider syncAmbassadorStateProvider, Provider analyticsProvider, Provider dispatchersProvider) {
        this.saveUserStateProvider = saveUserStateProvider;
        this.setupRepositoryProvider = setupRepositoryProvider;
        this.ambassadorPreferencesProvider = ambassadorPreferencesProvider;
        this.syncAmbassadorStateProvider = syncAmbassadorStateProvider;
        this.analyticsProvider = analyticsProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public AmbassadorViewModel get() {
        // The six values are read in parameter order, once per call.
        return newInstance((UserStateUpdater) saveUserStateProvider.get(), (ApiService) setupRepositoryProvider.get(), (ParticipantPreferences) ambassadorPreferencesProvider.get(), (SyncAmbassadorState) syncAmbassadorStateProvider.get(), (EventTracker) analyticsProvider.get(), (SchedulerProvider) dispatchersProvider.get());
    }

    public static AmbassadorViewModel_Factory create(Provider saveUserStateProvider, Provider setupRepositoryProvider, Provider ambassadorPreferencesProvider, Provider syncAmbassadorStateProvider, Provider analyticsProvider, Provider dispatchersProvider) {
        return new AmbassadorViewModel_Factory(saveUserStateProvider, setupRepositoryProvider, ambassadorPreferencesProvider, syncAmbassadorStateProvider, analyticsProvider, dispatchersProvider);
    }

    /**
     * Parameter order is the constructor's: state updater, API service, preferences, sync state,
     * tracker, schedulers.
     */
    public static AmbassadorViewModel newInstance(UserStateUpdater saveUserState, ApiService setupRepository, ParticipantPreferences ambassadorPreferences, SyncAmbassadorState syncAmbassadorState, EventTracker analytics, SchedulerProvider dispatchers) {
        return new AmbassadorViewModel(saveUserState, setupRepository, ambassadorPreferences, syncAmbassadorState, analytics, dispatchers);
    }
}
