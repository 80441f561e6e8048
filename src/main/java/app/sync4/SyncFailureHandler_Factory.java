/*
 * Dagger factory for SyncFailureHandler. It holds four providers, and get() casts one value from
 * each into a SyncDao, an Optional, an EventTracker and a FailureMapper, then passes them to
 * newInstance() in that order. Nothing is kept between calls.
 */
package app.sync4;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SyncFailureHandler from its 4 providers; each get() asks them again for a new one.
 */
public final class SyncFailureHandler_Factory implements Factory {
    /**
     * All four providers are raw, so their types are checked only at runtime by the casts in
     * get().
     */
    private final Provider syncRepositoryProvider;
    private final Provider fileSyncReportProvider;
    private final Provider analyticsProvider;
    private final Provider apiErrorHandlerProvider;

    public SyncFailureHandler_Factory(Provider syncRepositoryProvider, Provider fileSyncReportProvider, Provider analyticsProvider, Provider apiErrorHandlerProvider) {
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.fileSyncReportProvider = fileSyncReportProvider;
        this.analyticsProvider = analyticsProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public app.sync4.SyncFailureHandler get() {
        // The file sync report is passed as a raw java.util.Optional. An empty Optional goes
        // through unchanged, and this factory never checks its contents. Any cast mismatch throws
        // ClassCastException here.
        return newInstance((app.planner.SyncDao) syncRepositoryProvider.get(), (java.util.Optional) fileSyncReportProvider.get(), (app.analytics.EventTracker) analyticsProvider.get(), (app.network.auth.FailureMapper) apiErrorHandlerProvider.get());
    }

    public static SyncFailureHandler_Factory create(Provider syncRepositoryProvider, Provider fileSyncReportProvider, Provider analyticsProvider, Provider apiErrorHandlerProvider) {
        return new SyncFailureHandler_Factory(syncRepositoryProvider, fileSyncReportProvider, analyticsProvider, apiErrorHandlerProvider);
    }

    public static app.sync4.SyncFailureHandler newInstance(app.planner.SyncDao syncRepository, java.util.Optional fileSyncReport, app.analytics.EventTracker analytics, app.network.auth.FailureMapper apiErrorHandler) {
        // The constructor order is DAO, Optional report, analytics, failure mapper. Reordering
        // parameters here must be matched in get().
        return new app.sync4.SyncFailureHandler(syncRepository, fileSyncReport, analytics, apiErrorHandler);
    }
}
