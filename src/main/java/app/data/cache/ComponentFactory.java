/*
 * Turns a NetworkMonitor into a kotlinx Flow through SyncModels.provideComponent, as a Dagger
 * factory whose get reads the monitor from its provider on each call.
 */
package app.data.cache;

import kotlinx.coroutines.flow.Flow;

import javax.inject.Provider;

import app.network.NetworkMonitor;

public final class ComponentFactory implements dagger.internal.Factory<Flow> {
  private final Provider<NetworkMonitor> sourceProvider;

  public ComponentFactory(Provider<NetworkMonitor> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static ComponentFactory create(Provider<NetworkMonitor> sourceProvider) {
    return new ComponentFactory(sourceProvider);
  }

  public static Flow provideComponent(NetworkMonitor source) {
    // checkNotNullFromProvides throws if SyncModels returns null, so get never hands out a null
    // Flow.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideComponent(source));
  }

  @Override
  public Flow get() {
    return provideComponent(sourceProvider.get());
  }
}
