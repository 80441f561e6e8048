package app.di.providers;

import Gl.y_2;

import javax.inject.Provider;

import app.auth.api.AuthApi;

/**
 * Builds AuthApi from the Retrofit instance supplied by the provider on each get().
 */
public final class DataSourceFactory implements Bg.e_2 {
    private final NetworkModule module;
    private final Provider provider;

    public DataSourceFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DataSourceFactory create(NetworkModule module, Provider provider) {
        return new DataSourceFactory(module, provider);
    }
    public static AuthApi provideDataSource(NetworkModule module, y_2 retrofit) {
        return (AuthApi) Bg.i_2.d(module.provideAuthApi(retrofit));
    }
    @Override
    public AuthApi get() {
        return provideDataSource(module, (y_2) provider.get());
    }
}
