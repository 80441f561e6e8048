package searchhistory;

import androidx.lifecycle.SavedStateHandle;
import app.data.RoomListRepository;
import app.filter.RoomFilterViewModel;
import app.schedulers.SchedulerProvider;
import assisted.AssistedFactory;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Creates a RoomFilterViewModel for each SavedStateHandle; the providers are asked for their values on every create.
 * create(providers) hands the factory out as a provider, as the view model maps take it.
 */
public final class SearchHistoryViewModelFactory implements AssistedFactory {
    private final Provider roomListRepositoryProvider;
    private final Provider dispatchersProvider;

    public SearchHistoryViewModelFactory(Provider roomListRepositoryProvider, Provider dispatchersProvider) {
        this.roomListRepositoryProvider = roomListRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public RoomFilterViewModel create(SavedStateHandle handle) {
        return new RoomFilterViewModel((RoomListRepository) roomListRepositoryProvider.get(), (SchedulerProvider) dispatchersProvider.get(), handle);
    }

    public static Factory<SearchHistoryViewModelFactory> create(Provider roomListRepositoryProvider, Provider dispatchersProvider) {
        return InstanceFactory.create(new SearchHistoryViewModelFactory(roomListRepositoryProvider, dispatchersProvider));
    }
}
