/*
 * Turns an OkHttpClient.Builder into an OkHttpClient through NetworkModule.provideOkHttpClient;
 * each get() reads a builder from the provider first, so the client is built again on every call.
 */
package app.di.providers;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Factory {
    private final NetworkModule module;
    private final Provider provider;

    public OkHttpClientFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static OkHttpClientFactory create(NetworkModule module, Provider provider) {
        return new OkHttpClientFactory(module, provider);
    }
    public static OkHttpClient provideOkHttpClient(NetworkModule module, OkHttpClient.Builder builder) {
        // A null client from the module raises NullPointerException instead of being returned.
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(builder));
    }
    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(module,
                (OkHttpClient.Builder) provider.get()
        );
    }
}
