/*
 * Builds FileSearcher for the dependency graph from a search-index provider and a file-storage
 * provider, each read once per get().
 */
package W3;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Graph-only: builds a new FileSearcher on every get() from the current values of its providers.
 */
public final class FileSearcher_Factory implements Factory<FileSearcher> {
    private final Provider searchIndexProvider;
    private final Provider fileStorageProvider;

    /**
     * Both parameters are raw Providers, so passing them in reverse compiles and swaps the two
     * fields of every FileSearcher built.
     */
    public FileSearcher_Factory(Provider searchIndexProvider, Provider fileStorageProvider) {
        this.searchIndexProvider = searchIndexProvider;
        this.fileStorageProvider = fileStorageProvider;
    }

    @Override
    public FileSearcher get() {
        return new FileSearcher(searchIndexProvider.get(), fileStorageProvider.get());
    }

    public static FileSearcher_Factory create(Provider searchIndexProvider, Provider fileStorageProvider) {
        return new FileSearcher_Factory(searchIndexProvider, fileStorageProvider);
    }
}
