/*
 * Builds a PrivateLabelsSyncTask for one room id from the caller's SuspendInvoker and parent Job
 * plus a SyncPrivateLabels fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.labels.SyncPrivateLabels;

import javax.inject.Provider;

public final class SyncPrivateLabelsFactory {

    private final Provider syncPrivateLabelsProvider;

    public SyncPrivateLabelsFactory(
            Provider syncPrivateLabelsProvider
    ) {
        this.syncPrivateLabelsProvider = (Provider) checkNotNull(syncPrivateLabelsProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * roomId and limit are indices 1 and 2, and parent may be null. A null provider value reports
     * index 4, and a wrong type throws ClassCastException.
     */
    public SyncTask.PrivateLabelsSyncTask create(String roomId, SuspendInvoker limit, Job parent) {
        return new SyncTask.PrivateLabelsSyncTask(
                (String) checkNotNull(roomId, 1),
                (SuspendInvoker) checkNotNull(limit, 2),
                parent,
                (SyncPrivateLabels) checkNotNull(syncPrivateLabelsProvider.get(), 4)
        );
    }
}
