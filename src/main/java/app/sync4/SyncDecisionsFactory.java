/*
 * Builds DecisionsSyncTask objects; each create call null-checks the server name and
 * SuspendInvoker, takes a SyncDecisions from the stored provider and passes it as the fourth
 * constructor argument.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.mirira.SyncDecisions;

import javax.inject.Provider;

public final class SyncDecisionsFactory {
  private final Provider<SyncDecisions> decisionsProvider;

  public SyncDecisionsFactory(Provider<SyncDecisions> decisionsProvider) {
    this.decisionsProvider = checkNotNull(decisionsProvider, 1);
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
   * The job argument is not checked; the null-check indices follow constructor positions, so the
   * SyncDecisions reports 4.
   */
  public SyncTask.DecisionsSyncTask create(String serverName, SuspendInvoker context, Job job) {
    return new SyncTask.DecisionsSyncTask(
        checkNotNull(serverName, 1), checkNotNull(context, 2), job, checkNotNull(decisionsProvider.get(), 4));
  }
}
