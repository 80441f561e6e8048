/*
 * Dagger factory that hands out SyncDecisionsFactory instances built by newInstance around the
 * stored SyncDecisions provider, a new one per get call.
 */
package app.sync4;

import ch.velsator.boardroom.sync.mirira.SyncDecisions;

import javax.inject.Provider;

public final class SyncDecisionsFactoryProvider implements dagger.internal.Factory {
  private final Provider<SyncDecisions> decisionsProvider;

  public SyncDecisionsFactoryProvider(Provider<SyncDecisions> decisionsProvider) {
    // Null is accepted here and only rejected later by the SyncDecisionsFactory constructor.
    this.decisionsProvider = decisionsProvider;
  }

  @Override
  public SyncDecisionsFactory get() {
    return newInstance(decisionsProvider);
  }

  public static SyncDecisionsFactoryProvider create(Provider<SyncDecisions> decisionsProvider) {
    return new SyncDecisionsFactoryProvider(decisionsProvider);
  }

  public static SyncDecisionsFactory newInstance(Provider<SyncDecisions> decisionsProvider) {
    return new SyncDecisionsFactory(decisionsProvider);
  }
}
