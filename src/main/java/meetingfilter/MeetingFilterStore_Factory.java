/*
 * Creates AppVersionsFetcher objects over a SyncService. get() reads the service provider, casts
 * the value and passes it to newInstance, so each call yields a new fetcher around whatever
 * service the provider returns.
 */
package meetingfilter;

import app.updates.AppVersionsFetcher;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.SyncService;

/**
 * Builds a AppVersionsFetcher from its providers; each get() asks them again for a new one.
 */
public final class MeetingFilterStore_Factory implements Factory {
    private final Provider syncServiceProvider;

    public MeetingFilterStore_Factory(Provider syncServiceProvider) {
        this.syncServiceProvider = syncServiceProvider;
    }

    @Override
    public AppVersionsFetcher get() {
        // Throws ClassCastException if the provider yields something other than a SyncService.
        return newInstance((SyncService) syncServiceProvider.get());
    }

    public static MeetingFilterStore_Factory create(Provider syncServiceProvider) {
        return new MeetingFilterStore_Factory(syncServiceProvider);
    }

    public static AppVersionsFetcher newInstance(SyncService syncService) {
        return new AppVersionsFetcher(syncService);
    }
}
