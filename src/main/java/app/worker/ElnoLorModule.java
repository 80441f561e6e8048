/*
 * Dagger factory for ElnoLorService: get() pulls a Retrofit from the raw provider, casts it and
 * lets WorkerModule call retrofit.create on the service interface.
 */
package app.worker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import sync.api.service.ElnoLorService;

import javax.inject.Provider;

/**
 * Builds ElnoLorService through WorkerModule.provideElnoLorService from the Retrofit fetched on every get().
 */
public final class ElnoLorModule implements Factory<ElnoLorService> {
    private final WorkerModule module;
    /**
     * Untyped provider; a value of another type fails with ClassCastException at get(), not at
     * construction.
     */
    private final Provider retrofitProvider;

    public ElnoLorModule(WorkerModule module, Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Static entry equal to the constructor.
     */
    public static ElnoLorModule provideElnoLorService(WorkerModule module, Provider retrofitProvider) {
        return new ElnoLorModule(module, retrofitProvider);
    }

    @Override
    public ElnoLorService get() {
        // A null service from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideElnoLorService((Retrofit) retrofitProvider.get()));
    }
}
