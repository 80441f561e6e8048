/*
 * Dagger factory with a single dependency: create only stores the provider, and get() resolves the
 * service and hands it to newInstance.
 */
package teaser;

import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;
import sync2.FeatureRequestSender;

/**
 * Builds a FeatureRequestSender over the service; each get() builds a new one.
 */
public final class TeaserStore_Factory implements Factory {
    private final Provider syncServiceProvider;

    public TeaserStore_Factory(Provider syncServiceProvider) {
        this.syncServiceProvider = syncServiceProvider;
    }

    @Override
    public FeatureRequestSender get() {
        // The raw provider value is cast to BoardroomService, so a wrong binding throws
        // ClassCastException here.
        return newInstance((BoardroomService) syncServiceProvider.get());
    }

    public static TeaserStore_Factory create(Provider syncServiceProvider) {
        return new TeaserStore_Factory(syncServiceProvider);
    }

    public static FeatureRequestSender newInstance(BoardroomService syncService) {
        return new FeatureRequestSender(syncService);
    }
}
