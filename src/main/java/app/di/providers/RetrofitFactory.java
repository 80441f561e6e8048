/*
 * Produces a Retrofit from a Moshi, an OkHttpClient and a String endpoint, read from three
 * providers on each get() and passed to NetworkModule.provideRetrofit through the static
 * provideRetrofit. No Retrofit is kept, so each get() asks the module for a new one.
 */
package app.di.providers;

import retrofit2.Retrofit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactory implements Factory {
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
    public static Retrofit provideRetrofit(NetworkModule module, Moshi moshi, OkHttpClient client, String endpoint) {
        // checkNotNullFromProvides throws NullPointerException if provideRetrofit returns null.
        return (Retrofit) Preconditions.checkNotNullFromProvides(module.provideRetrofit(moshi, client, endpoint));
    }
    @Override
    public Retrofit get() {
        // Providers are read left to right, Moshi first, then the client, then the endpoint
        // String; a value of the wrong type from any of them fails at its cast with
        // ClassCastException.
        return provideRetrofit(module, (Moshi) moshiProvider.get(), (OkHttpClient) clientProvider.get(), (String) endpointProvider.get());
    }
}
