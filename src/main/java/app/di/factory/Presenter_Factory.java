package app.di.factory;

import dagger.internal.Factory;

import app.document.storage.DocumentDownloader;

import javax.inject.Provider;

public final class Presenter_Factory implements Factory {
    /**
     * The provider is only asked in get(), so the downloader is resolved again on every call, not
     * at construction.
     */
    private final Provider<DocumentDownloader> provider;

    public Presenter_Factory(Provider<DocumentDownloader> provider) {
        this.provider = provider;
    }

    public static Presenter_Factory create(Provider<DocumentDownloader> provider) {
        return new Presenter_Factory(provider);
    }

    //Creates the instance from its dependency
    public static SyncableImageLoader newInstance(DocumentDownloader downloader) {
        // Builds a new loader on every call. Nothing is cached, so each get() returns a distinct
        // instance.
        return new SyncableImageLoader(downloader);
    }

    /**
     * Creates the target on demand, with the dependency taken from the provider handed to
     * this factory at construction
     */
    @Override
    public SyncableImageLoader get() {
        //get from the provider the DocumentDownloader dep and hand to object instance
        return newInstance(provider.get());
    }
}
