/*
 * Assembles an OkHttpClient.Builder from six inputs, each read from its own provider on every
 * get() and passed in a fixed order to NetworkModule.provideOkHttpClientBuilder. The constructor
 * and create take the providers in the same positional order that get() reads them, so two
 * providers swapped there surface as a ClassCastException at a cast in get().
 */
package app.di.providers;

import javax.inject.Provider;

import app.network.auth.AuthInterceptor;
import app.network.auth.ConnectivityInterceptor;
import app.network.auth.HeaderInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpBuilderFactory implements Factory {
    private final NetworkModule module;
    /**
     * get() casts dispatcherProvider's value to ConnectivityInterceptor, connectionSpecProvider's
     * to HeaderInterceptor, cacheConfigProvider's to AuthInterceptor, loggingInterceptorProvider's
     * to HttpLoggingInterceptor and interceptorProvider's to Interceptor.
     */
    private final Provider dispatcherProvider;
    private final Provider connectionSpecProvider;
    private final Provider cacheConfigProvider;
    private final Provider loggingInterceptorProvider;
    private final Provider interceptorProvider;
    private final Provider retryOnFailureProvider;

    public OkHttpBuilderFactory(NetworkModule module, Provider dispatcherProvider, Provider connectionSpecProvider, Provider cacheConfigProvider, Provider loggingInterceptorProvider, Provider interceptorProvider, Provider retryOnFailureProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
        this.connectionSpecProvider = connectionSpecProvider;
        this.cacheConfigProvider = cacheConfigProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.interceptorProvider = interceptorProvider;
        this.retryOnFailureProvider = retryOnFailureProvider;
    }

    public static OkHttpBuilderFactory create(NetworkModule module, Provider dispatcherProvider, Provider connectionSpecProvider, Provider cacheConfigProvider, Provider loggingInterceptorProvider, Provider interceptorProvider, Provider retryOnFailureProvider) {
        return new OkHttpBuilderFactory(module, dispatcherProvider, connectionSpecProvider, cacheConfigProvider, loggingInterceptorProvider, interceptorProvider, retryOnFailureProvider);
    }
    public static OkHttpClient.Builder provideOkHttpBuilder(
            NetworkModule module,
            ConnectivityInterceptor dispatcher,
            HeaderInterceptor connectionSpec,
            AuthInterceptor cacheConfig,
            HttpLoggingInterceptor loggingInterceptor,
            Interceptor interceptor,
            boolean retryOnFailure
    ) {
        // The six values reach provideOkHttpClientBuilder in parameter order, and a null builder
        // from the module throws NullPointerException here.
        return (OkHttpClient.Builder) Preconditions.checkNotNullFromProvides(module.provideOkHttpClientBuilder(dispatcher, connectionSpec, cacheConfig, loggingInterceptor, interceptor, retryOnFailure));
    }
    @Override
    public OkHttpClient.Builder get() {
        // The six providers are read left to right; retryOnFailureProvider's Boolean is unboxed to
        // the boolean parameter, so a null from it throws NullPointerException before the module
        // is called.
        return provideOkHttpBuilder(module,
                (ConnectivityInterceptor) dispatcherProvider.get(),
                (HeaderInterceptor) connectionSpecProvider.get(),
                (AuthInterceptor) cacheConfigProvider.get(),
                (HttpLoggingInterceptor) loggingInterceptorProvider.get(),
                (Interceptor) interceptorProvider.get(),
                (Boolean) retryOnFailureProvider.get()
        );
    }
}
