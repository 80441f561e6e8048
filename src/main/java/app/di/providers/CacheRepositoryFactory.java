package app.di.providers;

import Gl.y_2;

import javax.inject.Provider;

import sync.api.service.CacheRepository;

/**
 * The Retrofit instance comes from the provider on each get(); the result must be a
 * CacheRepository.
 */
public final class CacheRepositoryFactory implements Bg.e_2 {
    private final NetworkModule module;
    private final Provider provider;

    public CacheRepositoryFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CacheRepositoryFactory create(NetworkModule module, Provider provider) {
        return new CacheRepositoryFactory(module, provider);
    }
    public static CacheRepository provideCacheRepository(NetworkModule module, y_2 retrofit) {
        return (CacheRepository) Bg.i_2.d(module.provideCacheRepository(retrofit));
    }
    @Override
    public CacheRepository get() {
        return provideCacheRepository(module, (y_2) provider.get());
    }
}
