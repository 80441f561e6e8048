package app.di.providers;

import Gl.y_2;

import javax.inject.Provider;

import sync.api.service.BoardroomService;

/**
 * Builds BoardroomService from the Retrofit instance fetched from the provider on every get().
 */
public final class StorageFactory implements Bg.e_2 {
    private final NetworkModule module;
    private final Provider provider;

    public StorageFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static StorageFactory create(NetworkModule module, Provider provider) {
        return new StorageFactory(module, provider);
    }
    public static BoardroomService provideStorage(NetworkModule module, y_2 retrofit) {
        return (BoardroomService) Bg.i_2.d(module.provideBoardroomService(retrofit));
    }
    @Override
    public BoardroomService get() {
        return provideStorage(module, (y_2) provider.get());
    }
}
