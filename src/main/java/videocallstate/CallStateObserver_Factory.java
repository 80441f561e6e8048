/*
 * Supplies VideoCallOptionsProvider instances to a Dagger graph. create() stores three raw
 * providers. get() reads the auth API, the failure mapper and the endpoint URL from them in that
 * order, casts each, and hands them to newInstance(), which passes them to the
 * VideoCallOptionsProvider constructor in the same order.
 */
package videocallstate;

import app.auth.api.AuthApi;
import app.network.auth.FailureMapper;
import dagger.internal.Factory;
import java.net.URL;
import javax.inject.Provider;
import videocall.jitsi.VideoCallOptionsProvider;

/**
 * Builds a VideoCallOptionsProvider from its providers; each get() asks them again for a new one.
 */
public final class CallStateObserver_Factory implements Factory {
    private final Provider authServiceProvider;
    private final Provider apiErrorHandlerProvider;
    private final Provider jitsiEndpointProvider;

    /**
     * Only stores the providers; none of them is read until get().
     */
    public CallStateObserver_Factory(Provider authServiceProvider, Provider apiErrorHandlerProvider, Provider jitsiEndpointProvider) {
        this.authServiceProvider = authServiceProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.jitsiEndpointProvider = jitsiEndpointProvider;
    }

    @Override
    public VideoCallOptionsProvider get() {
        // The raw providers make each cast a runtime check, so a binding of another type surfaces
        // here as a ClassCastException.
        return newInstance((AuthApi) authServiceProvider.get(), (FailureMapper) apiErrorHandlerProvider.get(), (URL) jitsiEndpointProvider.get());
    }

    public static CallStateObserver_Factory create(Provider authServiceProvider, Provider apiErrorHandlerProvider, Provider jitsiEndpointProvider) {
        return new CallStateObserver_Factory(authServiceProvider, apiErrorHandlerProvider, jitsiEndpointProvider);
    }

    public static VideoCallOptionsProvider newInstance(AuthApi authService, FailureMapper apiErrorHandler, URL jitsiEndpoint) {
        return new VideoCallOptionsProvider(authService, apiErrorHandler, jitsiEndpoint);
    }
}
