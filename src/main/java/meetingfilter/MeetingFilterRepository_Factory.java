/*
 * Assembles AppUpdateChecker objects from three dependencies: the Play Core AppUpdateManager, an
 * AppVersionsFetcher and an AppVersionProvider. Each get() reads all three providers, casts their
 * values and passes them in that order to newInstance, which calls the checker's constructor.
 * newInstance also serves callers that already hold the three objects.
 */
package meetingfilter;

import app.updates.AppUpdateChecker;
import app.updates.AppVersionProvider;
import app.updates.AppVersionsFetcher;
import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a AppUpdateChecker from its providers; each get() asks them again for a new one.
 */
public final class MeetingFilterRepository_Factory implements Factory {
    /**
     * The field names differ from the types they hold: getCurrentAppVersionsProvider yields the
     * AppVersionsFetcher, and getAppVersionProvider yields the AppVersionProvider.
     */
    private final Provider appUpdateManagerProvider;
    private final Provider getCurrentAppVersionsProvider;
    private final Provider getAppVersionProvider;

    public MeetingFilterRepository_Factory(Provider appUpdateManagerProvider, Provider getCurrentAppVersionsProvider, Provider getAppVersionProvider) {
        this.appUpdateManagerProvider = appUpdateManagerProvider;
        this.getCurrentAppVersionsProvider = getCurrentAppVersionsProvider;
        this.getAppVersionProvider = getAppVersionProvider;
    }

    @Override
    public AppUpdateChecker get() {
        // Any provider that returns the wrong type throws ClassCastException before the checker is
        // built.
        return newInstance((AppUpdateManager) appUpdateManagerProvider.get(), (AppVersionsFetcher) getCurrentAppVersionsProvider.get(), (AppVersionProvider) getAppVersionProvider.get());
    }

    public static MeetingFilterRepository_Factory create(Provider appUpdateManagerProvider, Provider getCurrentAppVersionsProvider, Provider getAppVersionProvider) {
        return new MeetingFilterRepository_Factory(appUpdateManagerProvider, getCurrentAppVersionsProvider, getAppVersionProvider);
    }

    public static AppUpdateChecker newInstance(AppUpdateManager appUpdateManager, AppVersionsFetcher getCurrentAppVersions, AppVersionProvider getAppVersion) {
        return new AppUpdateChecker(appUpdateManager, getCurrentAppVersions, getAppVersion);
    }
}
