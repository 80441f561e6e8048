/*
 * Dagger factory for DocumentLoader whose providers carry no type arguments. Because of that,
 * get() must cast each provided value to the parameter type of newInstance before the loader is
 * built.
 */
package app.docs;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DocumentLoader from its 2 providers; each get() asks them again for a new one.
 */
public final class DocumentLoader_Factory implements Factory {
    private final Provider repositoryProvider;
    private final Provider fileManagerProvider;

    public DocumentLoader_Factory(Provider repositoryProvider, Provider fileManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.fileManagerProvider = fileManagerProvider;
    }

    @Override
    public app.docs.DocumentLoader get() {
        // The casts are checked only here. A provider that yields the wrong type fails with a
        // ClassCastException on get(), not when the factory is created.
        return newInstance((app.planner.SyncDao) repositoryProvider.get(), (app.document.storage.DocumentStorage) fileManagerProvider.get());
    }

    public static DocumentLoader_Factory create(Provider repositoryProvider, Provider fileManagerProvider) {
        return new DocumentLoader_Factory(repositoryProvider, fileManagerProvider);
    }

    /**
     * This builds a DocumentLoader straight from two values, without the providers; get() also
     * goes through it.
     */
    public static app.docs.DocumentLoader newInstance(app.planner.SyncDao repository, app.document.storage.DocumentStorage fileManager) {
        return new app.docs.DocumentLoader(repository, fileManager);
    }
}
