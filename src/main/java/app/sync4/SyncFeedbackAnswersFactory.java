/*
 * Builds FeedbackAnswersSyncTask objects; the constructor keeps a SyncFeedbackAnswers provider,
 * and create checks the sync tag and SuspendInvoker, takes the provider's result and hands
 * everything to the task constructor.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.feedback.SyncFeedbackAnswers;

import javax.inject.Provider;

public final class SyncFeedbackAnswersFactory {
  private final Provider<SyncFeedbackAnswers> feedbackAnswersProvider;

  public SyncFeedbackAnswersFactory(Provider<SyncFeedbackAnswers> feedbackAnswersProvider) {
    this.feedbackAnswersProvider = checkNotNull(feedbackAnswersProvider, 1);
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
   * The job argument is passed unchecked; the provider result is checked as index 4 because job
   * holds position 3.
   */
  public SyncTask.FeedbackAnswersSyncTask create(String syncTag, SuspendInvoker context, Job job) {
    return new SyncTask.FeedbackAnswersSyncTask(
        checkNotNull(syncTag, 1),
        checkNotNull(context, 2),
        job,
        checkNotNull(feedbackAnswersProvider.get(), 4));
  }
}
