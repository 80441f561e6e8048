/*
 * Supplies an AuthApi by reading a Retrofit from the provider on each get() and handing it to
 * NetworkModule.provideAuthApi, with the static provideDataSource doing the same step for a
 * Retrofit already in hand.
 */
package app.di.providers;

import retrofit2.Retrofit;

import javax.inject.Provider;

import app.auth.api.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactory implements Factory {
    private final NetworkModule module;
    private final Provider provider;

    public DataSourceFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DataSourceFactory create(NetworkModule module, Provider provider) {
        return new DataSourceFactory(module, provider);
    }
    public static AuthApi provideDataSource(NetworkModule module, Retrofit retrofit) {
        // A null AuthApi from the module throws NullPointerException here rather than being
        // returned.
        return (AuthApi) Preconditions.checkNotNullFromProvides(module.provideAuthApi(retrofit));
    }
    @Override
    public AuthApi get() {
        return provideDataSource(module, (Retrofit) provider.get());
    }
}
