/*
 * Builds a String through NetworkModule.provideBaseUrl from an EndpointHolder and an
 * EndpointAddressHolder; it takes the same two inputs, in the same order, as EndpointTokenFactory
 * but calls a different module method.
 */
package app.di.providers;

import javax.inject.Provider;

import ch.velsator.boardroom.core.endpoint.EndpointAddressHolder;
import ch.velsator.boardroom.core.endpoint.EndpointHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndpointUrlFactory implements Factory {
    private final NetworkModule module;
    private final Provider endpointProvider;
    private final Provider endpointTypeProvider;

    public EndpointUrlFactory(NetworkModule module, Provider endpointProvider, Provider endpointTypeProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
        this.endpointTypeProvider = endpointTypeProvider;
    }

    public static EndpointUrlFactory create(NetworkModule module, Provider endpointProvider, Provider endpointTypeProvider) {
        return new EndpointUrlFactory(module, endpointProvider, endpointTypeProvider);
    }
    public static String provideEndpointUrl(NetworkModule module, EndpointHolder endpoint, EndpointAddressHolder endpointType) {
        // checkNotNullFromProvides throws NullPointerException instead of returning a null String.
        return (String) Preconditions.checkNotNullFromProvides(module.provideBaseUrl(endpoint, endpointType));
    }
    @Override
    public String get() {
        // create must receive the EndpointHolder provider first and the EndpointAddressHolder
        // provider second, because get() casts by position.
        return provideEndpointUrl(module, (EndpointHolder) endpointProvider.get(), (EndpointAddressHolder) endpointTypeProvider.get());
    }
}
