/*
 * Builds an ExecutorTask that carries the caller's SuspendInvoker, parent Job and upload flag
 * together with a worker fetched from the provider.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import app.elnolor.ElnoLorWorker2;

import javax.inject.Provider;

/**
 * The provider must yield a ElnoLorWorker2. It is queried again for each ExecutorTask.
 */
public final class SyncFileDownloadFactory {

    private final Provider downloadClientProvider;

    public SyncFileDownloadFactory(
            Provider downloadClientProvider
    ) {
        this.downloadClientProvider = (Provider) checkNotNull(downloadClientProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * Here parent is null-checked as index 2, unlike in the other executor-task factories shown,
     * so every object argument must be non-null. Checks run limit, parent, then the provider
     * value, and isUpload is a primitive forwarded as given.
     */
    public SyncTask.ExecutorTask create(SuspendInvoker limit, Job parent, boolean isUpload) {
        return new SyncTask.ExecutorTask(
                (SuspendInvoker) checkNotNull(limit, 1),
                (Job) checkNotNull(parent, 2),
                (ElnoLorWorker2) checkNotNull(downloadClientProvider.get(), 3),
                isUpload
        );
    }
}
