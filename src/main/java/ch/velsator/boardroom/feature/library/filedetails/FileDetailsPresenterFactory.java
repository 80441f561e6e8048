/*
 * Creates LibraryFileDetailsViewModel instances with assisted injection. Eleven providers are
 * fixed at construction, while the SavedStateHandle is supplied on each call to create. Each
 * create call takes a fresh value from every provider, null-checks it and passes the values to the
 * view model constructor in field order, with the handle last.
 */
package ch.velsator.boardroom.feature.library.filedetails;

import app.document.storage.DocumentDownloader;
import app.fileviewer.annotations.DispatchedDocumentCacheChecker;
import app.fileviewer.render.DocumentLoader;
import app.factory.DocumentRepository;
import app.sync3.UserStateUpdater;
import app.sync4.FileDownloadQueue;
import app.sync4.SyncFailureHandler;
import app.room.RoomContext;
import app.schedulers.SchedulerProvider;
import assisted.AssistedFactory;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class FileDetailsPresenterFactory implements AssistedFactory
{
    /**
     * What each field yields is fixed by its position in create, not by its name: fileRepository
     * supplies the DocumentRepository, eventBus the UserStateUpdater and clock the
     * SchedulerProvider.
     */
    private final Provider fileRepository;

    private final Provider eventBus;

    private final Provider router;

    private final Provider imageLoader;

    private final Provider fileCache;

    private final Provider analytics;

    private final Provider downloader;

    private final Provider permissions;

    private final Provider resources;

    private final Provider preferences;

    private final Provider clock;

    public FileDetailsPresenterFactory(
            Provider provider0,
            Provider provider1,
            Provider provider2,
            Provider provider3,
            Provider provider4,
            Provider provider5,
            Provider provider6,
            Provider provider7,
            Provider provider8,
            Provider provider9,
            Provider provider10
    ) {
        // Providers are numbered 1 to 11 in order, so a null third argument fails with "Argument
        // index: 3".
        this.fileRepository = (Provider)checkNotNull(provider0, 1);
        this.eventBus = (Provider)checkNotNull(provider1, 2);
        this.router = (Provider)checkNotNull(provider2, 3);
        this.imageLoader = (Provider)checkNotNull(provider3, 4);
        this.fileCache = (Provider)checkNotNull(provider4, 5);
        this.analytics = (Provider)checkNotNull(provider5, 6);
        this.downloader = (Provider)checkNotNull(provider6, 7);
        this.permissions = (Provider)checkNotNull(provider7, 8);
        this.resources = (Provider)checkNotNull(provider8, 9);
        this.preferences = (Provider)checkNotNull(provider9, 10);
        this.clock = (Provider)checkNotNull(provider10, 11);
    }

    /**
     * Returns the value unchanged so checks can sit inline inside the constructor call. The index
     * is used only in the exception message.
     */
    private static Object checkNotNull(Object o, int i) {
        if(o == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        } else {
            return o;
        }
    }

    @Override
    public LibraryFileDetailsViewModel create(SavedStateHandle savedStateHandle) {
        // Indices 1 to 11 here follow the view model's parameter order, and 12 marks the handle. A
        // provider that returns null fails with its parameter index, and no view model is built,
        // because every check runs while the arguments are evaluated.
        return new LibraryFileDetailsViewModel((DocumentRepository)checkNotNull((DocumentRepository)this.fileRepository.get(), 1), (UserStateUpdater)checkNotNull((UserStateUpdater)this.eventBus.get(), 2), (DocumentDownloader)checkNotNull((DocumentDownloader)this.router.get(), 3), (FileDownloadQueue)checkNotNull((FileDownloadQueue)this.imageLoader.get(), 4), (SyncFailureHandler)checkNotNull((SyncFailureHandler)this.fileCache.get(), 5), (LibraryFileDetailsViewModel.DownloadFileTaskFactory)checkNotNull((LibraryFileDetailsViewModel.DownloadFileTaskFactory)this.analytics.get(), 6), (DocumentLoader)checkNotNull((DocumentLoader)this.downloader.get(), 7), (DispatchedDocumentCacheChecker)checkNotNull((DispatchedDocumentCacheChecker)this.permissions.get(), 8), (Resources)checkNotNull((Resources)this.resources.get(), 9), (RoomContext)checkNotNull((RoomContext)this.preferences.get(), 10), (SchedulerProvider)checkNotNull((SchedulerProvider)this.clock.get(), 11), (SavedStateHandle)checkNotNull(savedStateHandle, 12));
    }
}
