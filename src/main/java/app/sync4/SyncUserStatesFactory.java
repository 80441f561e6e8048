/*
 * Builds a UserStatesSyncTask, which takes no room id, from the caller's SuspendInvoker and parent
 * Job plus a SyncUserStates fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.userstates.SyncUserStates;

import javax.inject.Provider;

public final class SyncUserStatesFactory {

    private final Provider syncUserStatesProvider;

    public SyncUserStatesFactory(
            Provider syncUserStatesProvider
    ) {
        this.syncUserStatesProvider = (Provider) checkNotNull(syncUserStatesProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * A null limit throws with index 1 before the provider is asked. parent may be null, and a
     * null provider value reports index 3.
     */
    public SyncTask.UserStatesSyncTask create(SuspendInvoker limit, Job parent) {
        return new SyncTask.UserStatesSyncTask(
                (SuspendInvoker) checkNotNull(limit, 1),
                parent,
                (SyncUserStates) checkNotNull(syncUserStatesProvider.get(), 3)
        );
    }
}
