/*
 * Dagger factory for SyncedImageLoader. It keeps typed providers for a DocumentDownloader, a
 * Cryptor2 and a SchedulerProvider, and get() passes one value from each, in that order, to
 * newInstance(), which calls the loader's constructor.
 */
package app.ui3;

import dagger.internal.Factory;

import app.crypto2.Cryptor2;
import app.document.storage.DocumentDownloader;
import app.schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Typed by its generic argument, so get() needs no casts and a wrong binding is rejected at
 * compile time.
 */
public final class SyncedImageLoader_Factory implements Factory<SyncedImageLoader> {
    private final Provider<DocumentDownloader> downloaderProvider;
    private final Provider<Cryptor2> cryptorProvider;
    private final Provider<SchedulerProvider> dispatchersProvider;

    public SyncedImageLoader_Factory(Provider<DocumentDownloader> downloaderProvider, Provider<Cryptor2> cryptorProvider, Provider<SchedulerProvider> dispatchersProvider) {
        this.downloaderProvider = downloaderProvider;
        this.cryptorProvider = cryptorProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    /**
     * Returns a new factory on every call; the providers are stored, not called, so nothing is
     * built until get().
     */
    public static SyncedImageLoader_Factory create(Provider<DocumentDownloader> downloaderProvider, Provider<Cryptor2> cryptorProvider, Provider<SchedulerProvider> dispatchersProvider) {
        return new SyncedImageLoader_Factory(downloaderProvider, cryptorProvider, dispatchersProvider);
    }

    /**
     * Static, for callers that already hold the downloader, cryptor and dispatchers.
     */
    public static SyncedImageLoader newInstance(DocumentDownloader downloader, Cryptor2 cryptor, SchedulerProvider dispatchers) {
        return new SyncedImageLoader(downloader, cryptor, dispatchers);
    }

    // A new loader on every get(), over the current values of the three providers.
    @Override
    public SyncedImageLoader get() {
        // The argument order must match the constructor: downloader, cryptor, dispatchers.
        return newInstance(downloaderProvider.get(), cryptorProvider.get(), dispatchersProvider.get());
    }
}
