/*
 * Creates PrivateDocumentSyncFlow objects from six constructor values, a BoardroomService,
 * SyncRepository, SyncDao, LoaderSource, DocumentStorage and Cryptor2, and then sets a
 * FailureMapper on each through setApiErrorHandler. get() draws every value from its provider at
 * call time, while create and the constructor only store the seven providers. newInstance performs
 * the same construction from ready values, without the providers and without the handler step.
 */
package documentsync;

import app.crypto2.Cryptor2;
import app.document.storage.DocumentStorage;
import app.fileviewer.annotations.LoaderSource;
import app.network.auth.FailureMapper;
import app.planner.SyncDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Builds a new PrivateDocumentSyncFlow on every get() from the current values of its providers,
 * then sets the FailureMapper on the built instance.
 */
public final class PrivateDocumentSyncFlow_Factory implements Factory<PrivateDocumentSyncFlow> {
    /**
     * Although it is named as a sync service, this provider is typed BoardroomService; it feeds
     * the constructor's first parameter.
     */
    private final Provider<BoardroomService> syncServiceProvider;
    private final Provider<SyncRepository> syncRepositoryProvider;
    /**
     * Provides the SyncDao that the constructor receives as its syncFilesRepository.
     */
    private final Provider<SyncDao> syncFilesRepositoryProvider;
    private final Provider<LoaderSource> fileViewerRepositoryProvider;
    private final Provider<DocumentStorage> fileManagerProvider;
    private final Provider<Cryptor2> cryptorProvider;
    /**
     * The seventh provider is kept apart from the six constructor values and read only after the
     * instance exists.
     */
    private final Provider<FailureMapper> apiErrorHandlerProvider;

    public PrivateDocumentSyncFlow_Factory(
            Provider<BoardroomService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<SyncDao> syncFilesRepositoryProvider,
            Provider<LoaderSource> fileViewerRepositoryProvider,
            Provider<DocumentStorage> fileManagerProvider,
            Provider<Cryptor2> cryptorProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.syncFilesRepositoryProvider = syncFilesRepositoryProvider;
        this.fileViewerRepositoryProvider = fileViewerRepositoryProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.cryptorProvider = cryptorProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public PrivateDocumentSyncFlow get() {
        // Draws the six values in constructor order. Each get() asks every provider again, so
        // whether two flows share a dependency depends on how each provider is scoped.
        PrivateDocumentSyncFlow instance = newInstance(syncServiceProvider.get(),
                syncRepositoryProvider.get(),
                syncFilesRepositoryProvider.get(),
                fileViewerRepositoryProvider.get(),
                fileManagerProvider.get(),
                cryptorProvider.get());
        // The handler is set before the instance is returned, so every flow from get() already has
        // it.
        instance.setApiErrorHandler(apiErrorHandlerProvider.get());
        return instance;
    }

    public static PrivateDocumentSyncFlow_Factory create(
            Provider<BoardroomService> syncServiceProvider,
            Provider<SyncRepository> syncRepositoryProvider,
            Provider<SyncDao> syncFilesRepositoryProvider,
            Provider<LoaderSource> fileViewerRepositoryProvider,
            Provider<DocumentStorage> fileManagerProvider,
            Provider<Cryptor2> cryptorProvider,
            Provider<FailureMapper> apiErrorHandlerProvider) {
        // Arguments keep the constructor's order, with the handler provider last as it is in the
        // constructor.
        return new PrivateDocumentSyncFlow_Factory(syncServiceProvider,
                syncRepositoryProvider,
                syncFilesRepositoryProvider,
                fileViewerRepositoryProvider,
                fileManagerProvider,
                cryptorProvider,
                apiErrorHandlerProvider);
    }

    /**
     * The result has no FailureMapper; to match get(), a caller sets it with setApiErrorHandler.
     */
    public static PrivateDocumentSyncFlow newInstance(BoardroomService syncService,
            SyncRepository syncRepository,
            SyncDao syncFilesRepository,
            LoaderSource fileViewerRepository,
            DocumentStorage fileManager,
            Cryptor2 cryptor) {
        return new PrivateDocumentSyncFlow(syncService,
                syncRepository,
                syncFilesRepository,
                fileViewerRepository,
                fileManager,
                cryptor);
    }
}
