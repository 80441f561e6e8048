/*
 * Dagger factory that builds a SyncFeedbackAnswersFactory from the stored SyncFeedbackAnswers
 * provider; get delegates to newInstance, so every call yields a new factory sharing that
 * provider.
 */
package app.sync4;

import ch.velsator.boardroom.sync.feedback.SyncFeedbackAnswers;

import javax.inject.Provider;

public final class SyncFeedbackAnswersFactoryProvider implements dagger.internal.Factory {
  private final Provider<SyncFeedbackAnswers> feedbackAnswersProvider;

  public SyncFeedbackAnswersFactoryProvider(Provider<SyncFeedbackAnswers> feedbackAnswersProvider) {
    // The provider is stored as given; null is only caught by the factory constructor when get or
    // newInstance runs.
    this.feedbackAnswersProvider = feedbackAnswersProvider;
  }

  @Override
  public SyncFeedbackAnswersFactory get() {
    return newInstance(feedbackAnswersProvider);
  }

  public static SyncFeedbackAnswersFactoryProvider create(
      Provider<SyncFeedbackAnswers> feedbackAnswersProvider) {
    return new SyncFeedbackAnswersFactoryProvider(feedbackAnswersProvider);
  }

  public static SyncFeedbackAnswersFactory newInstance(
      Provider<SyncFeedbackAnswers> feedbackAnswersProvider) {
    return new SyncFeedbackAnswersFactory(feedbackAnswersProvider);
  }
}
