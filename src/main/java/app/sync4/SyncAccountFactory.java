/*
 * Builds a FourthExecutorTask from the caller's SuspendInvoker and parent Job plus a
 * DeleteSyncFlows fetched from the provider on each create call.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import documentsync.DeleteSyncFlows;

import javax.inject.Provider;

public final class SyncAccountFactory {

    private final Provider accountProvider;

    public SyncAccountFactory(
            Provider accountProvider
    ) {
        this.accountProvider = (Provider) checkNotNull(accountProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * Only limit and the provider value are null-checked, and parent passes through as given. The
     * provider value reports index 3 because parent holds position 2.
     */
    public SyncTask.FourthExecutorTask create(SuspendInvoker limit, Job parent) {
        return new SyncTask.FourthExecutorTask(
                (SuspendInvoker) checkNotNull(limit, 1),
                parent,
                (DeleteSyncFlows) checkNotNull(accountProvider.get(), 3)
        );
    }
}
