/*
 * A Dagger factory for the home screen's view model. create stores ten providers. get reads every
 * provider, casts the raw Object each one returns to the matching parameter type, and passes the
 * ten values in order to newInstance, which calls the ProfilePictureViewModel constructor.
 * newInstance can also be called with values already in hand, without any providers.
 */
package home;

import android.content.SharedPreferences;
import app.analytics.EventTracker;
import app.auth.ApiService;
import app.comments2.CommentsRemoteSource;
import app.crypto2.Cryptor2;
import app.document.storage.DocumentStorage;
import app.schedulers.SchedulerProvider;
import app.session.SessionManager;
import app.sync5.ProfilePictureViewModel;
import app.sync5.SyncStatusRepository;
import app.updates.AppUpdateChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the home screen's ProfilePictureViewModel from its ten providers; each get() asks them again for a new view model.
 */
public final class HomeViewModel_Factory implements Factory {
    /**
     * The fields are final, are set only in the constructor and are read only in get.
     */
    private final Provider getSyncStatusProvider;
    private final Provider appLockProvider;
    private final Provider analyticsProvider;
    private final Provider fileManagerProvider;
    private final Provider cryptorProvider;
    private final Provider setupRepositoryProvider;
    private final Provider memberRepositoryProvider;
    private final Provider sharedPreferencesProvider;
    private final Provider updateManagerProvider;
    private final Provider dispatchersProvider;

    /**
     * All ten parameters share the raw type Provider, so the compiler cannot catch two swapped
     * arguments; this order must match the order of the casts in get.
     */
    public HomeViewModel_Factory(Provider getSyncStatusProvider, Provider appLockProvider, Provider analyticsProvider, Provider fileManagerProvider, Provider cryptorProvider, Provider setupRepositoryProvider, Provider memberRepositoryProvider, Provider sharedPreferencesProvider, Provider updateManagerProvider, Provider dispatchersProvider) {
        this.getSyncStatusProvider = getSyncStatusProvider;
        this.appLockProvider = appLockProvider;
        this.analyticsProvider = analyticsProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.cryptorProvider = cryptorProvider;
        this.setupRepositoryProvider = setupRepositoryProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.updateManagerProvider = updateManagerProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public ProfilePictureViewModel get() {
        // A cast throws ClassCastException if its provider yields another type. Field names differ
        // from the types they are cast to (appLockProvider gives the SessionManager, for example),
        // so match the providers by position, not by name.
        return newInstance((SyncStatusRepository) getSyncStatusProvider.get(), (SessionManager) appLockProvider.get(), (EventTracker) analyticsProvider.get(), (DocumentStorage) fileManagerProvider.get(), (Cryptor2) cryptorProvider.get(), (ApiService) setupRepositoryProvider.get(), (CommentsRemoteSource) memberRepositoryProvider.get(), (SharedPreferences) sharedPreferencesProvider.get(), (AppUpdateChecker) updateManagerProvider.get(), (SchedulerProvider) dispatchersProvider.get());
    }

    public static HomeViewModel_Factory create(Provider getSyncStatusProvider, Provider appLockProvider, Provider analyticsProvider, Provider fileManagerProvider, Provider cryptorProvider, Provider setupRepositoryProvider, Provider memberRepositoryProvider, Provider sharedPreferencesProvider, Provider updateManagerProvider, Provider dispatchersProvider) {
        return new HomeViewModel_Factory(getSyncStatusProvider, appLockProvider, analyticsProvider, fileManagerProvider, cryptorProvider, setupRepositoryProvider, memberRepositoryProvider, sharedPreferencesProvider, updateManagerProvider, dispatchersProvider);
    }

    /**
     * The arguments go to the constructor in the order they arrive, so this signature and
     * ProfilePictureViewModel's constructor must change together.
     */
    public static ProfilePictureViewModel newInstance(SyncStatusRepository getSyncStatus, SessionManager appLock, EventTracker analytics, DocumentStorage fileManager, Cryptor2 cryptor, ApiService setupRepository, CommentsRemoteSource memberRepository, SharedPreferences sharedPreferences, AppUpdateChecker updateManager, SchedulerProvider dispatchers) {
        return new ProfilePictureViewModel(getSyncStatus, appLock, analytics, fileManager, cryptor, setupRepository, memberRepository, sharedPreferences, updateManager, dispatchers);
    }
}
