/*
 * Builds a GroupsSyncTask for one room id from the caller's invoker and parent Job plus a
 * SyncGroups fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.groups.SyncGroups;

import javax.inject.Provider;

public final class SyncGroupsFactory {

    private final Provider syncGroupsProvider;

    public SyncGroupsFactory(
            Provider syncGroupsProvider
    ) {
        this.syncGroupsProvider = (Provider) checkNotNull(syncGroupsProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * parent may be null and is passed on as is. The other three values are checked, and the
     * provider value reports index 4.
     */
    public SyncTask.GroupsSyncTask create(String roomId, SuspendInvoker invoker, Job parent) {
        return new SyncTask.GroupsSyncTask(
                (String) checkNotNull(roomId, 1),
                (SuspendInvoker) checkNotNull(invoker, 2),
                parent,
                (SyncGroups) checkNotNull(syncGroupsProvider.get(), 4)
        );
    }
}
