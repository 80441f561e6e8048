/*
 * Assisted factory for AddFileViewModel. Its six providers are stored raw. On each create it takes
 * a fresh value from every provider, casts each value to the constructor's parameter type and
 * passes the caller's SavedStateHandle last. The static create wraps a single instance in an
 * InstanceFactory, so injection can supply this factory itself.
 */
package upload;

import android.content.Context;
import android.content.res.Resources;
import androidx.lifecycle.SavedStateHandle;
import app.document.storage.DocumentStorage;
import app.planner.SyncDao;
import app.factory.DocumentRepository;
import app.schedulers.SchedulerProvider;
import assisted.AssistedFactory;
import ch.velsator.boardroom.feature.library.addfile.AddFileViewModel;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Creates an AddFileViewModel for each SavedStateHandle; the providers are asked for their values on every create.
 * create(providers) hands the factory out as a provider, as the view model maps take it.
 */
public final class NewFileViewModelFactory implements AssistedFactory {
    /**
     * The providers are raw types, so only the casts in create fix what each one must yield; this
     * one must yield a DocumentRepository.
     */
    private final Provider libraryRepositoryProvider;
    private final Provider syncFilesRepositoryProvider;
    private final Provider fileManagerProvider;
    private final Provider resourcesProvider;
    private final Provider contextProvider;
    private final Provider dispatchersProvider;

    /**
     * The argument order must match the fields: with raw types, a swapped pair still compiles and
     * only fails at the cast in create.
     */
    public NewFileViewModelFactory(Provider libraryRepositoryProvider, Provider syncFilesRepositoryProvider, Provider fileManagerProvider, Provider resourcesProvider, Provider contextProvider, Provider dispatchersProvider) {
        this.libraryRepositoryProvider = libraryRepositoryProvider;
        this.syncFilesRepositoryProvider = syncFilesRepositoryProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.resourcesProvider = resourcesProvider;
        this.contextProvider = contextProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public AddFileViewModel create(SavedStateHandle handle) {
        // A provider that yields the wrong type throws ClassCastException here, on each create,
        // not when the factory is built.
        return new AddFileViewModel((DocumentRepository) libraryRepositoryProvider.get(), (SyncDao) syncFilesRepositoryProvider.get(), (DocumentStorage) fileManagerProvider.get(), (Resources) resourcesProvider.get(), (Context) contextProvider.get(), (SchedulerProvider) dispatchersProvider.get(), handle);
    }

    public static Factory<NewFileViewModelFactory> create(Provider libraryRepositoryProvider, Provider syncFilesRepositoryProvider, Provider fileManagerProvider, Provider resourcesProvider, Provider contextProvider, Provider dispatchersProvider) {
        // InstanceFactory hands back this same factory object on every get().
        return InstanceFactory.create(new NewFileViewModelFactory(libraryRepositoryProvider, syncFilesRepositoryProvider, fileManagerProvider, resourcesProvider, contextProvider, dispatchersProvider));
    }
}
