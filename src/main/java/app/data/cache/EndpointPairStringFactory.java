/*
 * Builds a String from an EndpointHolder and an EndpointAddressHolder through
 * SyncModels.provideEndpointPairString, as a Dagger factory. Each get reads both providers and
 * passes their values to the static provide method, which throws rather than return null.
 */
package app.data.cache;

import ch.velsator.boardroom.core.endpoint.EndpointAddressHolder;
import ch.velsator.boardroom.core.endpoint.EndpointHolder;

import javax.inject.Provider;

public final class EndpointPairStringFactory implements dagger.internal.Factory<String> {
  private final Provider<EndpointHolder> endpointProvider;

  private final Provider<EndpointAddressHolder> configProvider;

  public EndpointPairStringFactory(Provider<EndpointHolder> endpointProvider,
      Provider<EndpointAddressHolder> configProvider) {
    this.endpointProvider = endpointProvider;
    this.configProvider = configProvider;
  }

  public static EndpointPairStringFactory create(Provider<EndpointHolder> endpointProvider,
      Provider<EndpointAddressHolder> configProvider) {
    return new EndpointPairStringFactory(endpointProvider, configProvider);
  }

  public static String provideEndpointPairString(EndpointHolder endpoint,
      EndpointAddressHolder config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideEndpointPairString(endpoint, config));
  }

  @Override
  public String get() {
    // Both providers are read afresh on every call, endpoint first and then config, following
    // Java's left-to-right argument evaluation.
    return provideEndpointPairString(endpointProvider.get(), configProvider.get());
  }
}
