/*
 * Builds a RoomTask for one room id from the caller's SuspendInvoker, parent Job and upload flag,
 * plus a worker fetched from the provider.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import app.elnolor.ElnoLorWorker3;

import javax.inject.Provider;

/**
 * The provider must yield a ElnoLorWorker3. A fresh value is requested for each RoomTask.
 */
public final class SyncFileUploadFactory {

    private final Provider uploadClientProvider;

    public SyncFileUploadFactory(
            Provider uploadClientProvider
    ) {
        this.uploadClientProvider = (Provider) checkNotNull(uploadClientProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * Every object argument is checked: roomId, limit, parent and the provider value are indices 1
     * to 4. isUpload is a primitive and cannot be null, so it passes unchecked.
     */
    public SyncTask.RoomTask create(String roomId, SuspendInvoker limit, Job parent, boolean isUpload) {
        return new SyncTask.RoomTask(
                (String) checkNotNull(roomId, 1),
                (SuspendInvoker) checkNotNull(limit, 2),
                (Job) checkNotNull(parent, 3),
                (ElnoLorWorker3) checkNotNull(uploadClientProvider.get(), 4),
                isUpload
        );
    }
}
