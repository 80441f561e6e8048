/*
 * Builds a ThirdExecutorTask from the caller's SuspendInvoker and parent Job plus a
 * ChangeSyncFlows fetched from the provider for each task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import documentsync.ChangeSyncFlows;

import javax.inject.Provider;

public final class SyncLicenseFactory {

    private final Provider licenseProvider;

    public SyncLicenseFactory(
            Provider licenseProvider
    ) {
        this.licenseProvider = (Provider) checkNotNull(licenseProvider, 1);
    }

    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * The provider must yield a ChangeSyncFlows whatever the field is called. parent is passed
     * unchecked, and the provider value reports index 3.
     */
    public SyncTask.ThirdExecutorTask create(SuspendInvoker limit, Job parent) {
        return new SyncTask.ThirdExecutorTask(
                (SuspendInvoker) checkNotNull(limit, 1),
                parent,
                (ChangeSyncFlows) checkNotNull(licenseProvider.get(), 3)
        );
    }
}
