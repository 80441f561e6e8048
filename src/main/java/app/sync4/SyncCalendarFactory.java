/*
 * Builds a FifthExecutorTask from the caller's SuspendInvoker and parent Job plus a
 * DocumentSyncFlows fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import documentsync.DocumentSyncFlows;

import javax.inject.Provider;

public final class SyncCalendarFactory {

    private final Provider calendarProvider;

    public SyncCalendarFactory(
            Provider calendarProvider
    ) {
        this.calendarProvider = (Provider) checkNotNull(calendarProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * limit is checked first, so a null limit fails before calendarProvider.get runs. parent is
     * passed unchecked, and the provider value reports index 3.
     */
    public SyncTask.FifthExecutorTask create(SuspendInvoker limit, Job parent) {
        return new SyncTask.FifthExecutorTask(
                (SuspendInvoker) checkNotNull(limit, 1),
                parent,
                (DocumentSyncFlows) checkNotNull(calendarProvider.get(), 3)
        );
    }
}
