/*
 * Produces the AuthInterceptor binding: each get() reads a Refresher from the provider and passes
 * it to NetworkModule.provideAuthInterceptor through the static provideClientConfig, which callers
 * holding a Refresher can also call directly.
 */
package app.di.providers;

import javax.inject.Provider;

import app.auth.Refresher;
import app.network.auth.AuthInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientConfigFactory implements Factory {
    private final NetworkModule module;
    private final Provider provider;

    public ClientConfigFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ClientConfigFactory create(NetworkModule module, Provider provider) {
        return new ClientConfigFactory(module, provider);
    }
    public static AuthInterceptor provideClientConfig(NetworkModule module, Refresher refresher) {
        // A null from the module raises NullPointerException here instead of being returned.
        return (AuthInterceptor) Preconditions.checkNotNullFromProvides(module.provideAuthInterceptor(refresher));
    }
    @Override
    public AuthInterceptor get() {
        return provideClientConfig(module, (Refresher) provider.get());
    }
}
