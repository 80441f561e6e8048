/*
 * Builds a TasksSyncTask for one room id from the caller's invoker and parent Job plus a SyncTasks
 * fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.mirira.SyncTasks;

import javax.inject.Provider;

public final class SyncTasksFactory {

    private final Provider syncTasksProvider;

    public SyncTasksFactory(
            Provider syncTasksProvider
    ) {
        this.syncTasksProvider = (Provider) checkNotNull(syncTasksProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * Checks run roomId, invoker, then the provider value as indices 1, 2 and 4. parent alone may
     * be null.
     */
    public SyncTask.TasksSyncTask create(String roomId, SuspendInvoker invoker, Job parent) {
        return new SyncTask.TasksSyncTask(
                (String) checkNotNull(roomId, 1),
                (SuspendInvoker) checkNotNull(invoker, 2),
                parent,
                (SyncTasks) checkNotNull(syncTasksProvider.get(), 4)
        );
    }
}
