/*
 * Builds LabelsSyncTask objects; create null-checks the sync tag and SuspendInvoker, takes a
 * SyncLabels from the stored provider and passes the four values to the task constructor.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.labels.SyncLabels;

import javax.inject.Provider;

public final class SyncLabelsFactory {
  private final Provider<SyncLabels> labelsProvider;

  public SyncLabelsFactory(Provider<SyncLabels> labelsProvider) {
    this.labelsProvider = checkNotNull(labelsProvider, 1);
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }

  /**
   * The job argument is not checked and may be null; a null SyncLabels throws with index 4.
   */
  public SyncTask.LabelsSyncTask create(String syncTag, SuspendInvoker context, Job job) {
    return new SyncTask.LabelsSyncTask(
        checkNotNull(syncTag, 1),
        checkNotNull(context, 2),
        job,
        checkNotNull(labelsProvider.get(), 4));
  }
}
