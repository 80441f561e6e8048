/*
 * Assisted factory that builds a FileViewerViewModel from nineteen injected dependencies plus the
 * caller's SavedStateHandle. The constructor stores nineteen providers and rejects any null one at
 * once. create then calls get on each provider in constructor order and passes the results, with
 * the handle, to the view model. Both steps use requireNonNullArg, which numbers arguments 1 to 20
 * by their position, so an error message points at the exact slot that was null.
 */
package app.fileviewer.annotations;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.EventTracker;
import app.comments2.FindMemberUseCase;
import app.document.storage.DocumentDownloader;
import app.document.storage.DocumentStorage;
import app.document.storage.MarkTaskDone;
import app.document.storage.MarkTaskWaiting;
import app.document.storage.MarkTaskWrongPassword;
import app.keystore.EncryptedFileReader;
import app.schedulers.SchedulerProvider;
import app.sync2.SyncAllWorkEnqueuer;
import app.sync5.SyncStatusRepository;

import ch.velsator.boardroom.feature.fileviewer.DecryptedDocumentLoader;
import ch.velsator.boardroom.feature.fileviewer.FileViewerViewModel;

import assisted.AssistedFactory;

import javax.inject.Provider;

import userstate.UserStateSaver;

public final class FileViewerFactory implements AssistedFactory {

    /**
     * Nothing is resolved from these providers until create runs, and each create call asks every
     * provider again. Whether that returns a new object or a shared one depends on how the
     * provider is bound.
     */
    private final Provider<DecryptedDocumentLoader> decryptedDocumentLoaderProvider;

    private final Provider<MeetingMetadataFetcher> meetingMetadataFetcherProvider;

    private final Provider<CorporateLibraryMetadataFetcher> corporateLibraryMetadataFetcherProvider;

    private final Provider<PrivateLibraryMetadataFetcher> privateLibraryMetadataFetcherProvider;

    private final Provider<UserStateSaver> userStateSaverProvider;

    private final Provider<DocumentDownloader> documentDownloaderProvider;

    private final Provider<SyncStatusRepository> syncStatusRepositoryProvider;

    private final Provider<SyncAllWorkEnqueuer> syncAllWorkEnqueuerProvider;

    private final Provider<EventTracker> eventTrackerProvider;

    private final Provider<EncryptedFileReader> encryptedFileReaderProvider;

    private final Provider<MarkTaskWaiting> markTaskWaitingProvider;

    private final Provider<MarkTaskDone> markTaskDoneProvider;

    private final Provider<MarkTaskWrongPassword> markTaskWrongPasswordProvider;

    private final Provider<DocumentCacheChecker> documentCacheCheckerProvider;

    private final Provider<DispatchedDocumentCacheChecker> dispatchedDocumentCacheCheckerProvider;

    private final Provider<FindMemberUseCase> findMemberUseCaseProvider;

    private final Provider<DocumentStorage> documentStorageProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Despite its name, this field is the provider of SchedulerProvider values and feeds slot 19.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The constructor takes only providers, so the factory can exist before any dependency is
     * built. The SavedStateHandle is not among them because it is supplied only when create is
     * called.
     */
    public FileViewerFactory(
            Provider<DecryptedDocumentLoader> decryptedDocumentLoaderProvider,
            Provider<MeetingMetadataFetcher> meetingMetadataFetcherProvider,
            Provider<CorporateLibraryMetadataFetcher>
                    corporateLibraryMetadataFetcherProvider,
            Provider<PrivateLibraryMetadataFetcher> privateLibraryMetadataFetcherProvider,
            Provider<UserStateSaver> userStateSaverProvider,
            Provider<DocumentDownloader> documentDownloaderProvider,
            Provider<SyncStatusRepository> syncStatusRepositoryProvider,
            Provider<SyncAllWorkEnqueuer> syncAllWorkEnqueuerProvider,
            Provider<EventTracker> eventTrackerProvider,
            Provider<EncryptedFileReader> encryptedFileReaderProvider,
            Provider<MarkTaskWaiting> markTaskWaitingProvider,
            Provider<MarkTaskDone> markTaskDoneProvider,
            Provider<MarkTaskWrongPassword> markTaskWrongPasswordProvider,
            Provider<DocumentCacheChecker> documentCacheCheckerProvider,
            Provider<DispatchedDocumentCacheChecker> dispatchedDocumentCacheCheckerProvider,
            Provider<FindMemberUseCase> findMemberUseCaseProvider,
            Provider<DocumentStorage> documentStorageProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        // Each index matches the parameter position and the number used for the same dependency in
        // create, so index 14 refers to the DocumentCacheChecker provider in both places. A null
        // provider makes construction fail before any later field is assigned.
        this.decryptedDocumentLoaderProvider = requireNonNullArg(decryptedDocumentLoaderProvider, 1);
        this.meetingMetadataFetcherProvider = requireNonNullArg(meetingMetadataFetcherProvider, 2);
        this.corporateLibraryMetadataFetcherProvider =
                requireNonNullArg(corporateLibraryMetadataFetcherProvider, 3);
        this.privateLibraryMetadataFetcherProvider =
                requireNonNullArg(privateLibraryMetadataFetcherProvider, 4);
        this.userStateSaverProvider = requireNonNullArg(userStateSaverProvider, 5);
        this.documentDownloaderProvider = requireNonNullArg(documentDownloaderProvider, 6);
        this.syncStatusRepositoryProvider = requireNonNullArg(syncStatusRepositoryProvider, 7);
        this.syncAllWorkEnqueuerProvider = requireNonNullArg(syncAllWorkEnqueuerProvider, 8);
        this.eventTrackerProvider = requireNonNullArg(eventTrackerProvider, 9);
        this.encryptedFileReaderProvider = requireNonNullArg(encryptedFileReaderProvider, 10);
        this.markTaskWaitingProvider = requireNonNullArg(markTaskWaitingProvider, 11);
        this.markTaskDoneProvider = requireNonNullArg(markTaskDoneProvider, 12);
        this.markTaskWrongPasswordProvider = requireNonNullArg(markTaskWrongPasswordProvider, 13);
        this.documentCacheCheckerProvider = requireNonNullArg(documentCacheCheckerProvider, 14);
        this.dispatchedDocumentCacheCheckerProvider =
                requireNonNullArg(dispatchedDocumentCacheCheckerProvider, 15);
        this.findMemberUseCaseProvider = requireNonNullArg(findMemberUseCaseProvider, 16);
        this.documentStorageProvider = requireNonNullArg(documentStorageProvider, 17);
        this.sharedPreferencesProvider = requireNonNullArg(sharedPreferencesProvider, 18);
        this.schedulerProvider = requireNonNullArg(schedulerProvider, 19);
    }

    @Override
    public FileViewerViewModel create(SavedStateHandle handle) {
        // Java evaluates these arguments left to right. If the third provider returns null, the
        // NullPointerException reporting index 3 is thrown before providers 4 to 19 are asked for
        // anything and before the handle is checked. Each value is checked right after its
        // provider's get returns.
        return new FileViewerViewModel(
                requireNonNullArg(decryptedDocumentLoaderProvider.get(), 1),
                requireNonNullArg(meetingMetadataFetcherProvider.get(), 2),
                requireNonNullArg(corporateLibraryMetadataFetcherProvider.get(), 3),
                requireNonNullArg(privateLibraryMetadataFetcherProvider.get(), 4),
                requireNonNullArg(userStateSaverProvider.get(), 5),
                requireNonNullArg(documentDownloaderProvider.get(), 6),
                requireNonNullArg(syncStatusRepositoryProvider.get(), 7),
                requireNonNullArg(syncAllWorkEnqueuerProvider.get(), 8),
                requireNonNullArg(eventTrackerProvider.get(), 9),
                requireNonNullArg(encryptedFileReaderProvider.get(), 10),
                requireNonNullArg(markTaskWaitingProvider.get(), 11),
                requireNonNullArg(markTaskDoneProvider.get(), 12),
                requireNonNullArg(markTaskWrongPasswordProvider.get(), 13),
                requireNonNullArg(documentCacheCheckerProvider.get(), 14),
                requireNonNullArg(dispatchedDocumentCacheCheckerProvider.get(), 15),
                requireNonNullArg(findMemberUseCaseProvider.get(), 16),
                requireNonNullArg(documentStorageProvider.get(), 17),
                requireNonNullArg(sharedPreferencesProvider.get(), 18),
                requireNonNullArg(schedulerProvider.get(), 19),
                requireNonNullArg(handle, 20));
    }

    /**
     * Returns its argument unchanged when it is non-null; otherwise it throws NullPointerException
     * with a message ending in the index, so a null handle yields "Argument index: 20". The
     * generic return lets the check sit inline in an assignment or an argument list.
     */
    private static <T> T requireNonNullArg(T o, int i) {
        if (o == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
        return o;
    }
}
