/*
 * Dagger factory for FileCleaner: it stores two raw providers and, on each get(), casts their
 * values to DocumentStorage and SyncDao and passes them to newInstance.
 */
package app.cleanup;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FileCleaner from its 2 providers; each get() asks them again for a new one.
 */
public final class FileCleaner_Factory implements Factory {
    private final Provider fileManagerProvider;
    private final Provider repositoryProvider;

    /**
     * The providers are stored without null checks, so a null one fails only at get().
     */
    public FileCleaner_Factory(Provider fileManagerProvider, Provider repositoryProvider) {
        this.fileManagerProvider = fileManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public app.cleanup.FileCleaner get() {
        // The file manager comes first, matching the FileCleaner constructor; a provider that
        // yields another type throws ClassCastException here.
        return newInstance((app.document.storage.DocumentStorage) fileManagerProvider.get(), (app.planner.SyncDao) repositoryProvider.get());
    }

    public static FileCleaner_Factory create(Provider fileManagerProvider, Provider repositoryProvider) {
        return new FileCleaner_Factory(fileManagerProvider, repositoryProvider);
    }

    public static app.cleanup.FileCleaner newInstance(app.document.storage.DocumentStorage fileManager, app.planner.SyncDao repository) {
        return new app.cleanup.FileCleaner(fileManager, repository);
    }
}
