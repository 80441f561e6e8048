package app.sync4;

import kotlinx.coroutines.Job;

import documentsync.OtherSyncFlows;

import javax.inject.Provider;

/**
 * The provider must yield an OtherSyncFlows. A fresh value is requested for every
 * SixthExecutorTask built here.
 */
public final class SyncProfileFactory {

    private final Provider profileProvider;

    public SyncProfileFactory(
            Provider profileProvider
    ) {
        this.profileProvider = (Provider) checkNotNull(profileProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * limit must be non-null, and parent may be null. The OtherSyncFlows check reports index 3,
     * and a wrong type throws ClassCastException.
     */
    public SyncTask.SixthExecutorTask create(SuspendInvoker limit, Job parent) {
        return new SyncTask.SixthExecutorTask(
                (SuspendInvoker) checkNotNull(limit, 1),
                parent,
                (OtherSyncFlows) checkNotNull(profileProvider.get(), 3)
        );
    }
}
