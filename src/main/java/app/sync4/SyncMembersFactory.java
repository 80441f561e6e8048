/*
 * Builds a MembersSyncTask for one room id from the caller's SuspendInvoker and parent Job plus a
 * SyncMembers fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.members.SyncMembers;

import javax.inject.Provider;

public final class SyncMembersFactory {

    private final Provider syncMembersProvider;

    public SyncMembersFactory(
            Provider syncMembersProvider
    ) {
        this.syncMembersProvider = (Provider) checkNotNull(syncMembersProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * roomId and limit are indices 1 and 2, and parent may be null. A null provider value reports
     * index 4, and a value of the wrong type throws ClassCastException.
     */
    public SyncTask.MembersSyncTask create(String roomId, SuspendInvoker limit, Job parent) {
        return new SyncTask.MembersSyncTask(
                (String) checkNotNull(roomId, 1),
                (SuspendInvoker) checkNotNull(limit, 2),
                parent,
                (SyncMembers) checkNotNull(syncMembersProvider.get(), 4)
        );
    }
}
