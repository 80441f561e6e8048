/*
 * Dagger factory that returns a new SyncLabelsFactory per get call, built by newInstance around
 * the stored SyncLabels provider.
 */
package app.sync4;

import ch.velsator.boardroom.sync.labels.SyncLabels;

import javax.inject.Provider;

public final class SyncLabelsFactoryProvider implements dagger.internal.Factory {
  private final Provider<SyncLabels> labelsProvider;

  public SyncLabelsFactoryProvider(Provider<SyncLabels> labelsProvider) {
    // Null is not rejected here but by the SyncLabelsFactory constructor, with index 1.
    this.labelsProvider = labelsProvider;
  }

  @Override
  public SyncLabelsFactory get() {
    return newInstance(labelsProvider);
  }

  public static SyncLabelsFactoryProvider create(Provider<SyncLabels> labelsProvider) {
    return new SyncLabelsFactoryProvider(labelsProvider);
  }

  public static SyncLabelsFactory newInstance(Provider<SyncLabels> labelsProvider) {
    return new SyncLabelsFactory(labelsProvider);
  }
}
