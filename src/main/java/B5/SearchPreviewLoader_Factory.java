/*
 * Supplies SearchPreviewLoader instances to the dependency graph. create or the constructor
 * captures four providers, and each get() reads one value from each provider, in argument order,
 * and passes them to the loader's constructor. No instance is cached, so whether loaders share
 * dependencies depends only on what the providers return.
 */
package B5;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new SearchPreviewLoader on every get() from the current values of its providers.
 */
public final class SearchPreviewLoader_Factory implements Factory<SearchPreviewLoader> {
    /**
     * Raw Provider fields yield Object, which matches the loader's Object parameters, so the
     * compiler cannot catch two providers passed in the wrong slot.
     */
    private final Provider stringResolverProvider;
    private final Provider connectivityProvider;
    private final Provider dispatcherProvider;
    private final Provider fileStorageProvider;

    public SearchPreviewLoader_Factory(Provider stringResolverProvider, Provider connectivityProvider, Provider dispatcherProvider, Provider fileStorageProvider) {
        this.stringResolverProvider = stringResolverProvider;
        this.connectivityProvider = connectivityProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.fileStorageProvider = fileStorageProvider;
    }

    @Override
    public SearchPreviewLoader get() {
        return new SearchPreviewLoader(stringResolverProvider.get(), connectivityProvider.get(), dispatcherProvider.get(), fileStorageProvider.get());
    }

    public static SearchPreviewLoader_Factory create(Provider stringResolverProvider, Provider connectivityProvider, Provider dispatcherProvider, Provider fileStorageProvider) {
        return new SearchPreviewLoader_Factory(stringResolverProvider, connectivityProvider, dispatcherProvider, fileStorageProvider);
    }
}
