/*
 * Derives a String from an EndpointHolder through SyncModels.provideEndpointString, as a Dagger
 * factory whose get fetches the holder from its provider on each call.
 */
package app.data.cache;

import ch.velsator.boardroom.core.endpoint.EndpointHolder;

import javax.inject.Provider;

public final class EndpointStringFactory implements dagger.internal.Factory<String> {
  private final Provider<EndpointHolder> endpointProvider;

  public EndpointStringFactory(Provider<EndpointHolder> endpointProvider) {
    this.endpointProvider = endpointProvider;
  }

  public static EndpointStringFactory create(Provider<EndpointHolder> endpointProvider) {
    return new EndpointStringFactory(endpointProvider);
  }

  public static String provideEndpointString(EndpointHolder endpoint) {
    // A null String from SyncModels makes this throw instead of reaching the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideEndpointString(endpoint));
  }

  @Override
  public String get() {
    return provideEndpointString(endpointProvider.get());
  }
}
