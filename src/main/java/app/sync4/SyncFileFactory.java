/*
 * Builds FileSyncTask objects in two ways: from a Document2, or from a room id, File and
 * DocumentType. Both ways add a FileDownloader fetched from the provider for that task.
 * Implementing LibraryFileDetailsViewModel.DownloadFileTaskFactory lets callers reach the
 * Document2 path through that interface.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import app.sync.task.Document2;
import app.sync.task.DocumentType;
import app.sync.task.FileDownloader;

import java.io.File;

import javax.inject.Provider;

public final class SyncFileFactory implements ch.velsator.boardroom.feature.library.filedetails.LibraryFileDetailsViewModel.DownloadFileTaskFactory {

    private final Provider storageProvider;

    public SyncFileFactory(
            Provider storageProvider
    ) {
        this.storageProvider = (Provider) checkNotNull(storageProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * All four values are checked, parent included, in the order document, limit, parent, then the
     * provider value.
     */
    @Override
    public SyncTask.FileSyncTask create(Document2 document, SuspendInvoker limit, Job parent) {
        return new SyncTask.FileSyncTask(
                (Document2) checkNotNull(document, 1),
                (SuspendInvoker) checkNotNull(limit, 2),
                (Job) checkNotNull(parent, 3),
                (FileDownloader) checkNotNull(storageProvider.get(), 4)
        );
    }

    /**
     * parent is the only argument left unchecked here. documentType is index 5 and the provider
     * value index 6, so the numbering still counts parent's slot.
     */
    public SyncTask.FileSyncTask createFromFile(String roomId, File file, SuspendInvoker limit, Job parent, DocumentType documentType) {
        return new SyncTask.FileSyncTask(
                (String) checkNotNull(roomId, 1),
                (File) checkNotNull(file, 2),
                (SuspendInvoker) checkNotNull(limit, 3),
                parent,
                (DocumentType) checkNotNull(documentType, 5),
                (FileDownloader) checkNotNull(storageProvider.get(), 6)
        );
    }
}
