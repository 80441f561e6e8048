/*
 * Dagger factory for a String binding. get() reads the EndpointHolder from its provider and
 * returns NetworkModule.provideFallbackBaseUrl() for it, checked for null.
 */
package network;

import javax.inject.Provider;

import app.di.providers.NetworkModule;
import ch.velsator.boardroom.core.endpoint.EndpointHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The presentation socket's address: the endpoint's base URL (socket.io's default path).
 */
public final class WebSocketUrlFactory implements Factory<String> {
    private final NetworkModule module;
    /**
     * The endpoint provider is consulted on every get(), not once, so the URL follows whatever
     * holder it returns at call time.
     */
    private final Provider endpointProvider;

    public WebSocketUrlFactory(NetworkModule module, Provider endpointProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
    }

    public static WebSocketUrlFactory create(NetworkModule module, Provider endpointProvider) {
        return new WebSocketUrlFactory(module, endpointProvider);
    }

    public static String provideWebSocketUrl(NetworkModule module, EndpointHolder endpoint) {
        // Throws NullPointerException if the module returns null.
        return (String) Preconditions.checkNotNullFromProvides(module.provideFallbackBaseUrl(endpoint));
    }

    @Override
    public String get() {
        return provideWebSocketUrl(module, (EndpointHolder) endpointProvider.get());
    }
}
