/*
 * Dagger factory for SyncFeatureFlippersFactory: the static create wraps a SyncFeatureFlippers
 * provider, and get builds a new factory through newInstance each time it is called.
 */
package app.sync4;

import ch.velsator.boardroom.sync.featureflipper.SyncFeatureFlippers;

import javax.inject.Provider;

public final class SyncFeatureFlippersFactoryProvider implements dagger.internal.Factory {
  private final Provider<SyncFeatureFlippers> featureFlippersProvider;

  public SyncFeatureFlippersFactoryProvider(Provider<SyncFeatureFlippers> featureFlippersProvider) {
    // This is not null-checked; a null provider surfaces as a NullPointerException with index 1
    // from the factory constructor on get.
    this.featureFlippersProvider = featureFlippersProvider;
  }

  @Override
  public SyncFeatureFlippersFactory get() {
    return newInstance(featureFlippersProvider);
  }

  public static SyncFeatureFlippersFactoryProvider create(
      Provider<SyncFeatureFlippers> featureFlippersProvider) {
    return new SyncFeatureFlippersFactoryProvider(featureFlippersProvider);
  }

  public static SyncFeatureFlippersFactory newInstance(
      Provider<SyncFeatureFlippers> featureFlippersProvider) {
    return new SyncFeatureFlippersFactory(featureFlippersProvider);
  }
}
