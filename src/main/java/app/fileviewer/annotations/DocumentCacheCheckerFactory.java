/*
 * Dagger factory that produces a new DocumentCacheChecker on each get call by asking its one
 * provider for a LoaderSource and passing it to newInstance. create and the constructor only store
 * the provider, without checking it.
 */
package app.fileviewer.annotations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentCacheCheckerFactory implements Factory {

    private final Provider loaderSourceProvider;

    public DocumentCacheCheckerFactory(Provider loaderSourceProvider) {
        this.loaderSourceProvider = loaderSourceProvider;
    }

    @Override
    public DocumentCacheChecker get() {
        return newInstance((LoaderSource) loaderSourceProvider.get());
    }

    public static DocumentCacheCheckerFactory create(Provider loaderSourceProvider) {
        return new DocumentCacheCheckerFactory(loaderSourceProvider);
    }

    public static DocumentCacheChecker newInstance(LoaderSource loaderSource) {
        return new DocumentCacheChecker(loaderSource);
    }
}
