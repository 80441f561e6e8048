/*
 * Builds a NotesSyncTask for one room id from the caller's invoker and parent Job plus a SyncNotes
 * fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.minutes.SyncNotes;

import javax.inject.Provider;

public final class SyncNotesFactory {

    private final Provider syncNotesProvider;

    public SyncNotesFactory(
            Provider syncNotesProvider
    ) {
        this.syncNotesProvider = (Provider) checkNotNull(syncNotesProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * roomId and invoker are indices 1 and 2, and parent passes unchecked. The provider value
     * reports index 4, so the numbering keeps parent's slot.
     */
    public SyncTask.NotesSyncTask create(String roomId, SuspendInvoker invoker, Job parent) {
        return new SyncTask.NotesSyncTask(
                (String) checkNotNull(roomId, 1),
                (SuspendInvoker) checkNotNull(invoker, 2),
                parent,
                (SyncNotes) checkNotNull(syncNotesProvider.get(), 4)
        );
    }
}
