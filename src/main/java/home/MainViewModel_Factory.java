/*
 * A Dagger factory for the home screen's SyncViewModel. create stores ten providers. get reads
 * each provider, casts the Object it returns to the constructor's parameter type and hands the
 * values to newInstance, which passes them to the constructor in the same order. Resources comes
 * through a provider like the rest, so the view model gets whatever Resources the provider yields
 * at the time of each get.
 */
package home;

import android.content.res.Resources;
import app.analytics.EventTracker;
import app.auth.LoggedInChecker;
import app.data.RoomListRepository;
import app.schedulers.SchedulerProvider;
import app.session.SessionManager;
import app.sync2.SyncAllWorkEnqueuer;
import app.sync5.SyncStatusUseCase;
import app.sync5.SyncViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import melrivik.PresentationModeViewModel;
import sync3.SyncApi;

/**
 * Builds the home screen's SyncViewModel from its ten providers; each get() asks them again for a new view model.
 */
public final class MainViewModel_Factory implements Factory {
    /**
     * Ten final fields, set only in the constructor; several names differ from what they supply,
     * such as elnoLorTokenRepositoryProvider, which gives a SyncApi.
     */
    private final Provider getSyncErrorsProvider;
    private final Provider authenticatorProvider;
    private final Provider appLockProvider;
    private final Provider presentationModeManagerProvider;
    private final Provider startElnoLorTaskProvider;
    private final Provider elnoLorTokenRepositoryProvider;
    private final Provider analyticsProvider;
    private final Provider roomsRepositoryProvider;
    private final Provider resourcesProvider;
    private final Provider dispatchersProvider;

    /**
     * Every parameter is a raw Provider, so a swap between two of them still compiles and only
     * fails, with a ClassCastException, when get runs.
     */
    public MainViewModel_Factory(Provider getSyncErrorsProvider, Provider authenticatorProvider, Provider appLockProvider, Provider presentationModeManagerProvider, Provider startElnoLorTaskProvider, Provider elnoLorTokenRepositoryProvider, Provider analyticsProvider, Provider roomsRepositoryProvider, Provider resourcesProvider, Provider dispatchersProvider) {
        this.getSyncErrorsProvider = getSyncErrorsProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.appLockProvider = appLockProvider;
        this.presentationModeManagerProvider = presentationModeManagerProvider;
        this.startElnoLorTaskProvider = startElnoLorTaskProvider;
        this.elnoLorTokenRepositoryProvider = elnoLorTokenRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.roomsRepositoryProvider = roomsRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public SyncViewModel get() {
        // The providers are read from left to right, so if one throws, the providers after it are
        // not asked and no view model is built.
        return newInstance((SyncStatusUseCase) getSyncErrorsProvider.get(), (LoggedInChecker) authenticatorProvider.get(), (SessionManager) appLockProvider.get(), (PresentationModeViewModel) presentationModeManagerProvider.get(), (SyncAllWorkEnqueuer) startElnoLorTaskProvider.get(), (SyncApi) elnoLorTokenRepositoryProvider.get(), (EventTracker) analyticsProvider.get(), (RoomListRepository) roomsRepositoryProvider.get(), (Resources) resourcesProvider.get(), (SchedulerProvider) dispatchersProvider.get());
    }

    /**
     * create only forwards to the constructor, so a change to the provider list must be made in
     * both places.
     */
    public static MainViewModel_Factory create(Provider getSyncErrorsProvider, Provider authenticatorProvider, Provider appLockProvider, Provider presentationModeManagerProvider, Provider startElnoLorTaskProvider, Provider elnoLorTokenRepositoryProvider, Provider analyticsProvider, Provider roomsRepositoryProvider, Provider resourcesProvider, Provider dispatchersProvider) {
        return new MainViewModel_Factory(getSyncErrorsProvider, authenticatorProvider, appLockProvider, presentationModeManagerProvider, startElnoLorTaskProvider, elnoLorTokenRepositoryProvider, analyticsProvider, roomsRepositoryProvider, resourcesProvider, dispatchersProvider);
    }

    /**
     * Takes ready values, so the view model can be built without any providers, for example in a
     * test.
     */
    public static SyncViewModel newInstance(SyncStatusUseCase getSyncErrors, LoggedInChecker authenticator, SessionManager appLock, PresentationModeViewModel presentationModeManager, SyncAllWorkEnqueuer startElnoLorTask, SyncApi elnoLorTokenRepository, EventTracker analytics, RoomListRepository roomsRepository, Resources resources, SchedulerProvider dispatchers) {
        return new SyncViewModel(getSyncErrors, authenticator, appLock, presentationModeManager, startElnoLorTask, elnoLorTokenRepository, analytics, roomsRepository, resources, dispatchers);
    }
}
