/*
 * Builds an AttachedTasksSyncTask for one room id by joining the caller's invoker and parent Job
 * with a SyncAttachedTasks fetched from the provider on each create call.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.mirira.SyncAttachedTasks;

import javax.inject.Provider;

public final class SyncAttachedTasksFactory {

    private final Provider syncAttachedTasksProvider;

    public SyncAttachedTasksFactory(
            Provider syncAttachedTasksProvider
    ) {
        this.syncAttachedTasksProvider = (Provider) checkNotNull(syncAttachedTasksProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * roomId and invoker are checked as indices 1 and 2. parent is not checked. The provider value
     * is checked as index 4, so the numbering skips parent's slot rather than closing the gap.
     */
    public SyncTask.AttachedTasksSyncTask create(String roomId, SuspendInvoker invoker, Job parent) {
        return new SyncTask.AttachedTasksSyncTask(
                (String) checkNotNull(roomId, 1),
                (SuspendInvoker) checkNotNull(invoker, 2),
                parent,
                (SyncAttachedTasks) checkNotNull(syncAttachedTasksProvider.get(), 4)
        );
    }
}
