/*
 * Produces FileListViewModel instances: each get() resolves the DocumentRepository, Clock and
 * SharedPreferences providers and passes the results to newInstance, which calls the view model's
 * constructor. Every call returns a new view model, and nothing is held between calls.
 */
package filelist;

import android.content.SharedPreferences;
import app.factory.DocumentRepository;
import ch.velsator.boardroom.feature.library.filelist.FileListViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import time.Clock;

/**
 * Builds a FileListViewModel from its providers; each get() asks them again for a new one.
 */
public final class FileListViewModel_Factory implements Factory {
    private final Provider repositoryProvider;
    private final Provider clockProvider;
    private final Provider sharedPreferencesProvider;

    public FileListViewModel_Factory(Provider repositoryProvider, Provider clockProvider, Provider sharedPreferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.clockProvider = clockProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public FileListViewModel get() {
        // The casts are unchecked. A provider bound to the wrong type shows up as
        // ClassCastException here, on the first request, not when the graph is built.
        return newInstance((DocumentRepository) repositoryProvider.get(), (Clock) clockProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
    }

    public static FileListViewModel_Factory create(Provider repositoryProvider, Provider clockProvider, Provider sharedPreferencesProvider) {
        return new FileListViewModel_Factory(repositoryProvider, clockProvider, sharedPreferencesProvider);
    }

    /**
     * Builds the view model directly from values that are already resolved, without going through
     * providers.
     */
    public static FileListViewModel newInstance(DocumentRepository repository, Clock clock, SharedPreferences sharedPreferences) {
        return new FileListViewModel(repository, clock, sharedPreferences);
    }
}
