/*
 * Builds a RoomsSyncTask, which takes no room id, from the caller's SuspendInvoker and parent Job
 * plus a SyncRooms fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.rooms.SyncRooms;

import javax.inject.Provider;

public final class SyncRoomsFactory {

    private final Provider syncRoomsProvider;

    public SyncRoomsFactory(
            Provider syncRoomsProvider
    ) {
        this.syncRoomsProvider = (Provider) checkNotNull(syncRoomsProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * invoker is index 1 and parent is passed unchecked. The provider value reports index 3.
     */
    public SyncTask.RoomsSyncTask create(SuspendInvoker invoker, Job parent) {
        return new SyncTask.RoomsSyncTask(
                (SuspendInvoker) checkNotNull(invoker, 1),
                parent,
                (SyncRooms) checkNotNull(syncRoomsProvider.get(), 3)
        );
    }
}
