/*
 * A raw-typed factory for FileDownloader that holds five providers. On each get() it reads every
 * provider once, casts each result to the parameter type FileDownloader expects and passes them to
 * newInstance in constructor order. create() and the public constructor only store the providers;
 * nothing is cached, so each get() returns a new FileDownloader.
 */
package app.sync.task;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FileDownloader from its 5 providers; each get() asks them again for a new one.
 */
public final class FileDownloader_Factory implements Factory {
    private final Provider clientProvider;
    private final Provider fileManagerProvider;
    private final Provider apiErrorHandlerProvider;
    private final Provider analyticsProvider;
    private final Provider filesRepositoryProvider;

    /**
     * Argument order matters: because the providers are raw, swapping two of them still compiles
     * and fails only at get().
     */
    public FileDownloader_Factory(Provider clientProvider, Provider fileManagerProvider, Provider apiErrorHandlerProvider, Provider analyticsProvider, Provider filesRepositoryProvider) {
        this.clientProvider = clientProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.filesRepositoryProvider = filesRepositoryProvider;
    }

    @Override
    public app.sync.task.FileDownloader get() {
        // Arguments are evaluated left to right: client, document storage, failure mapper, event
        // tracker, sync DAO. If a provider yields the wrong type, get() throws ClassCastException
        // at that cast and the later providers are not read.
        return newInstance((okhttp3.OkHttpClient) clientProvider.get(), (app.document.storage.DocumentStorage) fileManagerProvider.get(), (app.network.auth.FailureMapper) apiErrorHandlerProvider.get(), (app.analytics.EventTracker) analyticsProvider.get(), (app.planner.SyncDao) filesRepositoryProvider.get());
    }

    public static FileDownloader_Factory create(Provider clientProvider, Provider fileManagerProvider, Provider apiErrorHandlerProvider, Provider analyticsProvider, Provider filesRepositoryProvider) {
        return new FileDownloader_Factory(clientProvider, fileManagerProvider, apiErrorHandlerProvider, analyticsProvider, filesRepositoryProvider);
    }

    public static app.sync.task.FileDownloader newInstance(okhttp3.OkHttpClient client, app.document.storage.DocumentStorage fileManager, app.network.auth.FailureMapper apiErrorHandler, app.analytics.EventTracker analytics, app.planner.SyncDao filesRepository) {
        return new app.sync.task.FileDownloader(client, fileManager, apiErrorHandler, analytics, filesRepository);
    }
}
