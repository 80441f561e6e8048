/*
 * Derives a java.net.URL from an EndpointHolder through SyncModels.provideEndpointUrl, as a Dagger
 * factory whose get fetches the holder from its provider on each call.
 */
package app.data.cache;

import ch.velsator.boardroom.core.endpoint.EndpointHolder;

import java.net.URL;

import javax.inject.Provider;

public final class EndpointUrlFactory implements dagger.internal.Factory<URL> {
  private final Provider<EndpointHolder> endpointProvider;

  public EndpointUrlFactory(Provider<EndpointHolder> endpointProvider) {
    this.endpointProvider = endpointProvider;
  }

  public static EndpointUrlFactory create(Provider<EndpointHolder> endpointProvider) {
    return new EndpointUrlFactory(endpointProvider);
  }

  public static URL provideEndpointUrl(EndpointHolder endpoint) {
    // Throws if SyncModels yields a null URL, so every URL this factory injects is non-null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SyncModels.INSTANCE.provideEndpointUrl(endpoint));
  }

  @Override
  public URL get() {
    return provideEndpointUrl(endpointProvider.get());
  }
}
