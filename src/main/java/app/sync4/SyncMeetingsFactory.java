/*
 * Builds a MeetingsSyncTask for one room id from the caller's invoker and parent Job plus a
 * SyncMeetings fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.meetings.SyncMeetings;

import javax.inject.Provider;

public final class SyncMeetingsFactory {

    private final Provider syncMeetingsProvider;

    public SyncMeetingsFactory(
            Provider syncMeetingsProvider
    ) {
        this.syncMeetingsProvider = (Provider) checkNotNull(syncMeetingsProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * Checks run roomId, invoker, then the provider value, so a null roomId throws before the
     * provider is asked. parent alone may be null.
     */
    public SyncTask.MeetingsSyncTask create(String roomId, SuspendInvoker invoker, Job parent) {
        return new SyncTask.MeetingsSyncTask(
                (String) checkNotNull(roomId, 1),
                (SuspendInvoker) checkNotNull(invoker, 2),
                parent,
                (SyncMeetings) checkNotNull(syncMeetingsProvider.get(), 4)
        );
    }
}
