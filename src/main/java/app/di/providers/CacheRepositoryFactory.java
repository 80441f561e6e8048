/*
 * Supplies a SyncApi: get() reads a Retrofit from the held provider and passes it, with the stored
 * NetworkModule, to provideCacheRepository, which delegates to NetworkModule.provideSyncApi. No
 * built instance is kept, so each get() runs the module method again.
 */
package app.di.providers;

import retrofit2.Retrofit;

import javax.inject.Provider;

import sync.api.service.SyncApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The Retrofit instance comes from the provider on each get(); the result must be a
 * SyncApi.
 */
public final class CacheRepositoryFactory implements Factory {
    private final NetworkModule module;
    private final Provider provider;

    public CacheRepositoryFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CacheRepositoryFactory create(NetworkModule module, Provider provider) {
        return new CacheRepositoryFactory(module, provider);
    }
    public static SyncApi provideCacheRepository(NetworkModule module, Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException when provideSyncApi returns null,
        // so get() never hands back a null SyncApi.
        return (SyncApi) Preconditions.checkNotNullFromProvides(module.provideSyncApi(retrofit));
    }
    @Override
    public SyncApi get() {
        return provideCacheRepository(module, (Retrofit) provider.get());
    }
}
