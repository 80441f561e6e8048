/*
 * Supplies JitsiUrlMatcher instances to a Dagger graph: create() wraps the endpoint provider, and
 * get() passes that provider's URL to newInstance(), which calls the constructor.
 */
package videocall.jitsi;

import dagger.internal.Factory;

import java.net.URL;

import javax.inject.Provider;

public final class JitsiUrlMatcher_Factory implements Factory<JitsiUrlMatcher> {
    private final Provider<URL> jitsiEndpointProvider;

    public JitsiUrlMatcher_Factory(Provider<URL> jitsiEndpointProvider) {
        this.jitsiEndpointProvider = jitsiEndpointProvider;
    }

    public static JitsiUrlMatcher_Factory create(Provider<URL> jitsiEndpointProvider) {
        return new JitsiUrlMatcher_Factory(jitsiEndpointProvider);
    }

    /**
     * Builds a matcher straight from a URL without any provider; get() also routes through here.
     */
    public static JitsiUrlMatcher newInstance(URL jitsiEndpoint) {
        return new JitsiUrlMatcher(jitsiEndpoint);
    }

    // A new matcher on every get(), over the endpoint the provider holds then.
    @Override
    public JitsiUrlMatcher get() {
        return newInstance(jitsiEndpointProvider.get());
    }
}
