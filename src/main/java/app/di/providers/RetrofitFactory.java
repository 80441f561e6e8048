package app.di.providers;

import Gl.y_2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Needs the Moshi instance, the client and the base URL string.
 */
public final class RetrofitFactory implements Bg.e_2 {
    private final NetworkModule module;
    private final Provider moshiProvider;
    private final Provider clientProvider;
    private final Provider endpointProvider;

    public RetrofitFactory(NetworkModule module, Provider moshiProvider, Provider clientProvider, Provider endpointProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
        this.clientProvider = clientProvider;
        this.endpointProvider = endpointProvider;
    }

    public static RetrofitFactory create(NetworkModule module, Provider moshiProvider, Provider clientProvider, Provider endpointProvider) {
        return new RetrofitFactory(module, moshiProvider, clientProvider, endpointProvider);
    }
    public static y_2 provideRetrofit(NetworkModule module, com.squareup.moshi.l_2 moshi, OkHttpClient client, String endpoint) {
        return (y_2) Bg.i_2.d(module.provideRetrofit(moshi, client, endpoint));
    }
    /**
     * Java evaluates the arguments left to right, so moshiProvider is called before clientProvider
     * and endpointProvider. endpointProvider must yield a String.
     */
    @Override
    public y_2 get() {
        return provideRetrofit(module, (com.squareup.moshi.l_2) moshiProvider.get(), (OkHttpClient) clientProvider.get(), (String) endpointProvider.get());
    }
}
