/*
 * An assisted factory for LibraryViewModel. The caller supplies the SavedStateHandle, and the
 * analytics, repository, room context and dispatchers come from providers. The static create wraps
 * one new factory in an InstanceFactory, whose get returns that same factory every time.
 */
package labelpicker;

import androidx.lifecycle.SavedStateHandle;
import app.analytics.EventTracker;
import app.factory.DocumentRepository;
import app.library.LibraryViewModel;
import app.room.RoomContext;
import app.schedulers.SchedulerProvider;
import assisted.AssistedFactory;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Creates a LibraryViewModel for each SavedStateHandle; the providers are asked for their values on every create.
 * create(providers) hands the factory out as a provider, as the view model maps take it.
 */
public final class LabelPickerViewModelImplFactory implements AssistedFactory {
    private final Provider analyticsProvider;
    private final Provider libraryRepositoryProvider;
    private final Provider roomContextProvider;
    private final Provider dispatchersProvider;

    public LabelPickerViewModelImplFactory(Provider analyticsProvider, Provider libraryRepositoryProvider, Provider roomContextProvider, Provider dispatchersProvider) {
        this.analyticsProvider = analyticsProvider;
        this.libraryRepositoryProvider = libraryRepositoryProvider;
        this.roomContextProvider = roomContextProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public LibraryViewModel create(SavedStateHandle handle) {
        // The handle is the only value that does not come from a provider and it goes last; each
        // call builds a new LibraryViewModel, and the factory keeps no reference to the handle or
        // to the result.
        return new LibraryViewModel((EventTracker) analyticsProvider.get(), (DocumentRepository) libraryRepositoryProvider.get(), (RoomContext) roomContextProvider.get(), (SchedulerProvider) dispatchersProvider.get(), handle);
    }

    /**
     * Each call makes a new factory, so two calls give two separate factories, although each
     * wrapper's get always returns its own.
     */
    public static Factory<LabelPickerViewModelImplFactory> create(Provider analyticsProvider, Provider libraryRepositoryProvider, Provider roomContextProvider, Provider dispatchersProvider) {
        return InstanceFactory.create(new LabelPickerViewModelImplFactory(analyticsProvider, libraryRepositoryProvider, roomContextProvider, dispatchersProvider));
    }
}
