/*
 * Dagger factory that builds a SyncCommentsFactory around the stored SyncComments provider; get
 * delegates to newInstance, so each call returns a new factory.
 */
package app.sync4;

import ch.velsator.boardroom.sync.comments.SyncComments;

import javax.inject.Provider;

public final class SyncCommentsFactoryProvider implements dagger.internal.Factory {
  private final Provider<SyncComments> commentsProvider;

  public SyncCommentsFactoryProvider(Provider<SyncComments> commentsProvider) {
    // There is no null check here; a null provider fails only when get or newInstance runs the
    // factory constructor.
    this.commentsProvider = commentsProvider;
  }

  @Override
  public SyncCommentsFactory get() {
    return newInstance(commentsProvider);
  }

  public static SyncCommentsFactoryProvider create(Provider<SyncComments> commentsProvider) {
    return new SyncCommentsFactoryProvider(commentsProvider);
  }

  public static SyncCommentsFactory newInstance(Provider<SyncComments> commentsProvider) {
    return new SyncCommentsFactory(commentsProvider);
  }
}
