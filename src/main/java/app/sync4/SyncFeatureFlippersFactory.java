/*
 * Builds FeatureFlippersSyncTask objects from a sync tag, a SuspendInvoker and a Job, plus a
 * SyncFeatureFlippers taken from the provider on every create call. The provider itself is checked
 * once, at construction.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.featureflipper.SyncFeatureFlippers;

import javax.inject.Provider;

public final class SyncFeatureFlippersFactory {
  private final Provider<SyncFeatureFlippers> featureFlippersProvider;

  public SyncFeatureFlippersFactory(Provider<SyncFeatureFlippers> featureFlippersProvider) {
    this.featureFlippersProvider = checkNotNull(featureFlippersProvider, 1);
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
   * The job argument may be null because it is not checked; a null from the provider throws
   * NullPointerException with index 4.
   */
  public SyncTask.FeatureFlippersSyncTask create(String syncTag, SuspendInvoker context, Job job) {
    return new SyncTask.FeatureFlippersSyncTask(
        checkNotNull(syncTag, 1),
        checkNotNull(context, 2),
        job,
        checkNotNull(featureFlippersProvider.get(), 4));
  }
}
