/*
 * Supplies a BoardroomService: each get() reads a Retrofit from the provider and passes it to
 * NetworkModule.provideBoardroomService through the static provideStorage, keeping no service
 * between calls.
 */
package app.di.providers;

import retrofit2.Retrofit;

import javax.inject.Provider;

import sync.api.service.BoardroomService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory {
    private final NetworkModule module;
    private final Provider provider;

    public StorageFactory(NetworkModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static StorageFactory create(NetworkModule module, Provider provider) {
        return new StorageFactory(module, provider);
    }
    public static BoardroomService provideStorage(NetworkModule module, Retrofit retrofit) {
        // A null service from the module throws NullPointerException here rather than being
        // returned.
        return (BoardroomService) Preconditions.checkNotNullFromProvides(module.provideBoardroomService(retrofit));
    }
    @Override
    public BoardroomService get() {
        return provideStorage(module, (Retrofit) provider.get());
    }
}
