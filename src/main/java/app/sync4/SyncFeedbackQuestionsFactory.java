/*
 * Builds FeedbackQuestionsSyncTask objects, which take no tag: create needs only a SuspendInvoker
 * and a Job, and adds a SyncFeedbackQuestions taken from the stored provider.
 */
package app.sync4;

import kotlinx.coroutines.Job;

import ch.velsator.boardroom.sync.feedback.SyncFeedbackQuestions;

import javax.inject.Provider;

public final class SyncFeedbackQuestionsFactory {
  private final Provider<SyncFeedbackQuestions> feedbackQuestionsProvider;

  public SyncFeedbackQuestionsFactory(Provider<SyncFeedbackQuestions> feedbackQuestionsProvider) {
    this.feedbackQuestionsProvider = checkNotNull(feedbackQuestionsProvider, 1);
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
   * With no string argument the indices shift down: context is checked as 1, job is unchecked and
   * the provider result is checked as 3.
   */
  public SyncTask.FeedbackQuestionsSyncTask create(SuspendInvoker context, Job job) {
    return new SyncTask.FeedbackQuestionsSyncTask(
        checkNotNull(context, 1),
        job,
        checkNotNull(feedbackQuestionsProvider.get(), 3));
  }
}
