/*
 * Dagger factory for WebSocketTokenFetcher. get() resolves an AuthApi and a FailureMapper from its
 * two providers and passes them to newInstance(), so every call returns a new fetcher built from
 * the providers' current values.
 */
package melrivik;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a WebSocketTokenFetcher from its 2 providers; each get() asks them again for a new one.
 */
public final class WebSocketTokenFetcher_Factory implements Factory {
    private final Provider authServiceProvider;
    private final Provider apiErrorHandlerProvider;

    public WebSocketTokenFetcher_Factory(Provider authServiceProvider, Provider apiErrorHandlerProvider) {
        this.authServiceProvider = authServiceProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    }

    @Override
    public melrivik.WebSocketTokenFetcher get() {
        // The authService provider is read first. Both values are cast, so a provider of the wrong
        // type fails with ClassCastException before any fetcher is constructed.
        return newInstance((app.auth.api.AuthApi) authServiceProvider.get(), (app.network.auth.FailureMapper) apiErrorHandlerProvider.get());
    }

    public static WebSocketTokenFetcher_Factory create(Provider authServiceProvider, Provider apiErrorHandlerProvider) {
        return new WebSocketTokenFetcher_Factory(authServiceProvider, apiErrorHandlerProvider);
    }

    public static melrivik.WebSocketTokenFetcher newInstance(app.auth.api.AuthApi authService, app.network.auth.FailureMapper apiErrorHandler) {
        return new melrivik.WebSocketTokenFetcher(authService, apiErrorHandler);
    }
}
