/*
 * Creates MiriRaFetcher objects from a SyncService and a HistoryItemMapper, casting the untyped
 * provider values in get() before passing them to newInstance.
 */
package decisions;

import app.mirira.history.HistoryItemMapper;
import app.mirira.history.MiriRaFetcher;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.SyncService;

/**
 * Builds a MiriRaFetcher from its providers; each get() asks them again for a new one.
 */
public final class DecisionStore_Factory implements Factory {
    private final Provider syncServiceProvider;
    /**
     * Supplies the HistoryItemMapper, the type that DecisionLoader_Factory builds, as the
     * constructor's second argument.
     */
    private final Provider mapMiriRaHistoryProvider;

    public DecisionStore_Factory(Provider syncServiceProvider, Provider mapMiriRaHistoryProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.mapMiriRaHistoryProvider = mapMiriRaHistoryProvider;
    }

    @Override
    public MiriRaFetcher get() {
        // Each call draws both values again, and a value of the wrong type fails here with
        // ClassCastException.
        return newInstance((SyncService) syncServiceProvider.get(), (HistoryItemMapper) mapMiriRaHistoryProvider.get());
    }

    public static DecisionStore_Factory create(Provider syncServiceProvider, Provider mapMiriRaHistoryProvider) {
        return new DecisionStore_Factory(syncServiceProvider, mapMiriRaHistoryProvider);
    }

    public static MiriRaFetcher newInstance(SyncService syncService, HistoryItemMapper mapMiriRaHistory) {
        return new MiriRaFetcher(syncService, mapMiriRaHistory);
    }
}
