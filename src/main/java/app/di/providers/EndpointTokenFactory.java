/*
 * Produces a String by giving NetworkModule.provideApiBaseUrl an EndpointHolder and an
 * EndpointAddressHolder, each read from its own provider on every get(). Nothing is stored here,
 * so repeated get() calls repeat both provider reads and the module call.
 */
package app.di.providers;

import javax.inject.Provider;

import ch.velsator.boardroom.core.endpoint.EndpointAddressHolder;
import ch.velsator.boardroom.core.endpoint.EndpointHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndpointTokenFactory implements Factory {
    private final NetworkModule module;
    private final Provider endpointProvider;
    private final Provider endpointTypeProvider;

    public EndpointTokenFactory(NetworkModule module, Provider endpointProvider, Provider endpointTypeProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
        this.endpointTypeProvider = endpointTypeProvider;
    }

    public static EndpointTokenFactory create(NetworkModule module, Provider endpointProvider, Provider endpointTypeProvider) {
        return new EndpointTokenFactory(module, endpointProvider, endpointTypeProvider);
    }
    public static String provideEndpointToken(NetworkModule module, EndpointHolder endpoint, EndpointAddressHolder endpointType) {
        return (String) Preconditions.checkNotNullFromProvides(module.provideApiBaseUrl(endpoint, endpointType));
    }
    @Override
    public String get() {
        // Java evaluates arguments left to right, so endpointProvider is read before
        // endpointTypeProvider; a provider wired to the wrong type fails with ClassCastException
        // at its cast.
        return provideEndpointToken(module, (EndpointHolder) endpointProvider.get(), (EndpointAddressHolder) endpointTypeProvider.get());
    }
}
