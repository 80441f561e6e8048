/*
 * Builds a FirstExecutorTask from the caller's SuspendInvoker and parent Job plus a
 * PrivateDocumentSyncFlow fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import documentsync.PrivateDocumentSyncFlow;

import javax.inject.Provider;

public final class SyncUserSettingsFactory {

    private final Provider userSettingsProvider;

    public SyncUserSettingsFactory(
            Provider userSettingsProvider
    ) {
        this.userSettingsProvider = (Provider) checkNotNull(userSettingsProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * The provider must yield a PrivateDocumentSyncFlow whatever the field name says, and any
     * other type throws ClassCastException. parent is unchecked, and a null provider value reports
     * index 3.
     */
    public SyncTask.FirstExecutorTask create(SuspendInvoker limit, Job parent) {
        return new SyncTask.FirstExecutorTask(
                (SuspendInvoker) checkNotNull(limit, 1),
                parent,
                (PrivateDocumentSyncFlow) checkNotNull(userSettingsProvider.get(), 3)
        );
    }
}
