/*
 * Builds a FileDownloadQueue on each get from a SyncDao, a SyncFailureHandler and a
 * SyncFileFactory. The last two are the types that SyncOptionalServiceProvider.get and
 * SyncFileFactoryProvider.get build.
 */
package app.sync4;

import dagger.internal.Factory;

import app.planner.SyncDao;

import javax.inject.Provider;

public final class SyncServiceProvider implements Factory {
    private final Provider clientProvider;

    private final Provider configProvider;

    private final Provider dispatcherProvider;

    public SyncServiceProvider(Provider clientProvider,
                               Provider configProvider, Provider dispatcherProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static SyncServiceProvider create(Provider clientProvider,
                                             Provider configProvider, Provider dispatcherProvider) {
        return new SyncServiceProvider(clientProvider, configProvider, dispatcherProvider);
    }

    public static FileDownloadQueue newInstance(SyncDao syncDao,
                                                SyncFailureHandler fileDownloader, SyncFileFactory someExceptionHandler) {
        return new FileDownloadQueue(syncDao, fileDownloader, someExceptionHandler);
    }

    /**
     * The field names do not say what each provider yields: clientProvider must give the SyncDao,
     * configProvider the SyncFailureHandler and dispatcherProvider the SyncFileFactory. No value
     * is null-checked, and a wrong type throws ClassCastException.
     */
    @Override
    public FileDownloadQueue get() {
        return newInstance((SyncDao) clientProvider.get(), (SyncFailureHandler) configProvider.get(),
                (SyncFileFactory) dispatcherProvider.get());
    }
}
