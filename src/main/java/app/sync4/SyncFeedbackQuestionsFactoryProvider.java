/*
 * Dagger factory for SyncFeedbackQuestionsFactory; create stores a SyncFeedbackQuestions provider,
 * and get passes it to newInstance, which builds a new factory on each call.
 */
package app.sync4;

import ch.velsator.boardroom.sync.feedback.SyncFeedbackQuestions;

import javax.inject.Provider;

public final class SyncFeedbackQuestionsFactoryProvider implements dagger.internal.Factory {
  private final Provider<SyncFeedbackQuestions> feedbackQuestionsProvider;

  public SyncFeedbackQuestionsFactoryProvider(
      Provider<SyncFeedbackQuestions> feedbackQuestionsProvider) {
    // There is no null check here; a null provider makes get or newInstance throw
    // NullPointerException with index 1 from the factory constructor.
    this.feedbackQuestionsProvider = feedbackQuestionsProvider;
  }

  @Override
  public SyncFeedbackQuestionsFactory get() {
    return newInstance(feedbackQuestionsProvider);
  }

  public static SyncFeedbackQuestionsFactoryProvider create(
      Provider<SyncFeedbackQuestions> feedbackQuestionsProvider) {
    return new SyncFeedbackQuestionsFactoryProvider(feedbackQuestionsProvider);
  }

  public static SyncFeedbackQuestionsFactory newInstance(
      Provider<SyncFeedbackQuestions> feedbackQuestionsProvider) {
    return new SyncFeedbackQuestionsFactory(feedbackQuestionsProvider);
  }
}
