/*
 * A raw-typed factory that builds a SocketConnectionConfig from a user agent and an endpoint
 * string. create() or the constructor stores the two providers, and each get() reads both again.
 */
package app.socket;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SocketConnectionConfig from its 2 providers; each get() asks them again for a new one.
 */
public final class SocketConnectionConfig_Factory implements Factory {
    private final Provider userAgentProvider;
    private final Provider endpointProvider;

    public SocketConnectionConfig_Factory(Provider userAgentProvider, Provider endpointProvider) {
        this.userAgentProvider = userAgentProvider;
        this.endpointProvider = endpointProvider;
    }

    @Override
    public app.socket.SocketConnectionConfig get() {
        // The providers carry no type argument, so each value is cast to String here. A provider
        // yielding another type fails with ClassCastException at get(), not at construction.
        return newInstance((java.lang.String) userAgentProvider.get(), (java.lang.String) endpointProvider.get());
    }

    public static SocketConnectionConfig_Factory create(Provider userAgentProvider, Provider endpointProvider) {
        return new SocketConnectionConfig_Factory(userAgentProvider, endpointProvider);
    }

    public static app.socket.SocketConnectionConfig newInstance(java.lang.String userAgent, java.lang.String endpoint) {
        return new app.socket.SocketConnectionConfig(userAgent, endpoint);
    }
}
