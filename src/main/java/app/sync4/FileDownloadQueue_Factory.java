/*
 * Dagger factory for FileDownloadQueue. The constructor keeps three providers, and get() takes a
 * SyncDao, a SyncFailureHandler and a SyncFileFactory from them, in that order, then builds the
 * queue through newInstance(). The SyncFailureHandler comes from the provider named for network
 * status handling.
 */
package app.sync4;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FileDownloadQueue from its 3 providers; each get() asks them again for a new one.
 */
public final class FileDownloadQueue_Factory implements Factory {
    /**
     * Raw providers; the cast in get() is the only place each one's expected type is stated.
     */
    private final Provider syncRepositoryProvider;
    private final Provider networkStatusHandlerProvider;
    private final Provider downloadFileTaskFactoryProvider;

    public FileDownloadQueue_Factory(Provider syncRepositoryProvider, Provider networkStatusHandlerProvider, Provider downloadFileTaskFactoryProvider) {
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.networkStatusHandlerProvider = networkStatusHandlerProvider;
        this.downloadFileTaskFactoryProvider = downloadFileTaskFactoryProvider;
    }

    @Override
    public app.sync4.FileDownloadQueue get() {
        // The argument order must match the constructor: DAO, failure handler, file factory. A
        // mismatched binding shows up as a ClassCastException at this call.
        return newInstance((app.planner.SyncDao) syncRepositoryProvider.get(), (app.sync4.SyncFailureHandler) networkStatusHandlerProvider.get(), (app.sync4.SyncFileFactory) downloadFileTaskFactoryProvider.get());
    }

    public static FileDownloadQueue_Factory create(Provider syncRepositoryProvider, Provider networkStatusHandlerProvider, Provider downloadFileTaskFactoryProvider) {
        return new FileDownloadQueue_Factory(syncRepositoryProvider, networkStatusHandlerProvider, downloadFileTaskFactoryProvider);
    }

    public static app.sync4.FileDownloadQueue newInstance(app.planner.SyncDao syncRepository, app.sync4.SyncFailureHandler networkStatusHandler, app.sync4.SyncFileFactory downloadFileTaskFactory) {
        return new app.sync4.FileDownloadQueue(syncRepository, networkStatusHandler, downloadFileTaskFactory);
    }
}
