/*
 * Builds a SeventhExecutorTask from the caller's SuspendInvoker and parent Job plus a SyncFlow
 * fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import app.sync7.SyncFlow;

import javax.inject.Provider;

public final class SyncAuditLogFactory {

    private final Provider auditLogProvider;

    public SyncAuditLogFactory(
            Provider auditLogProvider
    ) {
        this.auditLogProvider = (Provider) checkNotNull(auditLogProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * A null limit throws with index 1 before the provider is asked, and parent may be null. A
     * provider value that is null fails as index 3, and one that is not a SyncFlow throws
     * ClassCastException.
     */
    public SyncTask.SeventhExecutorTask create(SuspendInvoker limit, Job parent) {
        return new SyncTask.SeventhExecutorTask(
                (SuspendInvoker) checkNotNull(limit, 1),
                parent,
                (SyncFlow) checkNotNull(auditLogProvider.get(), 3)
        );
    }
}
