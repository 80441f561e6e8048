/*
 * Builds a SecondExecutorTask from the caller's SuspendInvoker and parent Job plus a
 * LabelSyncFlows fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import documentsync.LabelSyncFlows;

import javax.inject.Provider;

public final class SyncDeviceSettingsFactory {

    private final Provider deviceSettingsProvider;

    public SyncDeviceSettingsFactory(
            Provider deviceSettingsProvider
    ) {
        this.deviceSettingsProvider = (Provider) checkNotNull(deviceSettingsProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * The provider must yield a LabelSyncFlows whatever the field name suggests, and any other
     * type throws ClassCastException. parent is not checked, and a null provider value reports
     * index 3.
     */
    public SyncTask.SecondExecutorTask create(SuspendInvoker limit, Job parent) {
        return new SyncTask.SecondExecutorTask(
                (SuspendInvoker) checkNotNull(limit, 1),
                parent,
                (LabelSyncFlows) checkNotNull(deviceSettingsProvider.get(), 3)
        );
    }
}
