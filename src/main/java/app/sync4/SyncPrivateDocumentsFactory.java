/*
 * Builds a PrivateDocumentsSyncTask for one room id from the caller's SuspendInvoker and parent
 * Job plus a SyncPrivateDocuments fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.library.SyncPrivateDocuments;

import javax.inject.Provider;

public final class SyncPrivateDocumentsFactory {

    private final Provider syncPrivateDocumentsProvider;

    public SyncPrivateDocumentsFactory(
            Provider syncPrivateDocumentsProvider
    ) {
        this.syncPrivateDocumentsProvider = (Provider) checkNotNull(syncPrivateDocumentsProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * Checks run roomId, limit, then the provider value as indices 1, 2 and 4. parent is not
     * checked, so a null parent reaches the task unchanged.
     */
    public SyncTask.PrivateDocumentsSyncTask create(String roomId, SuspendInvoker limit, Job parent) {
        return new SyncTask.PrivateDocumentsSyncTask(
                (String) checkNotNull(roomId, 1),
                (SuspendInvoker) checkNotNull(limit, 2),
                parent,
                (SyncPrivateDocuments) checkNotNull(syncPrivateDocumentsProvider.get(), 4)
        );
    }
}
