/*
 * Builds CommentsSyncTask objects: the constructor keeps a SyncComments provider, and each create
 * call null-checks its arguments, takes a SyncComments from the provider and passes all four
 * values to the task.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.comments.SyncComments;

import javax.inject.Provider;

public final class SyncCommentsFactory {
  private final Provider<SyncComments> commentsProvider;

  public SyncCommentsFactory(Provider<SyncComments> commentsProvider) {
    this.commentsProvider = checkNotNull(commentsProvider, 1);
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
   * The job argument is not null-checked, so index 3 is skipped and the provided SyncComments
   * reports index 4.
   */
  public SyncTask.CommentsSyncTask create(String tag, SuspendInvoker context, Job job) {
    return new SyncTask.CommentsSyncTask(
        checkNotNull(tag, 1), checkNotNull(context, 2), job, checkNotNull(commentsProvider.get(), 4));
  }
}
