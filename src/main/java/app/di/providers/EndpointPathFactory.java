/*
 * Produces a String from an EndpointHolder via NetworkModule.provideFallbackBaseUrl; get() reads
 * the holder from the provider on every call and routes it through the static provideEndpointPath.
 */
package app.di.providers;

import javax.inject.Provider;

import ch.velsator.boardroom.core.endpoint.EndpointHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndpointPathFactory implements Factory {
    private final NetworkModule module;
    private final Provider provider;

    public EndpointPathFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static EndpointPathFactory create(NetworkModule module, Provider provider) {
        return new EndpointPathFactory(module, provider);
    }
    public static String provideEndpointPath(NetworkModule module, EndpointHolder endpoint) {
        // Uses provideFallbackBaseUrl, not provideBaseUrl or provideApiBaseUrl, and a null result
        // throws NullPointerException.
        return (String) Preconditions.checkNotNullFromProvides(module.provideFallbackBaseUrl(endpoint));
    }
    @Override
    public String get() {
        return provideEndpointPath(module, (EndpointHolder) provider.get());
    }
}
