/*
 * Combines six injected dependencies with a per-call SavedStateHandle to build RalveRenViewModel
 * instances. The graph holds a single factory object. Every view model it makes reads the six
 * providers again, so successive view models get whatever objects the providers return at that
 * moment.
 */
package meetingactionsui;

import androidx.lifecycle.SavedStateHandle;
import app.analytics.EventTracker;
import app.meeting.schedule.MeetingDataSource;
import app.network.auth.FailureMapper;
import app.schedulers.SchedulerProvider;
import assisted.AssistedFactory;
import dagger.internal.Factory;
import ch.velsator.boardroom.feature.ralveren.RalveRenViewModel;
import ch.velsator.boardroom.feature.ralveren.SaveVotingUseCase;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import sync.api.service.BoardroomService;

/**
 * Creates a RalveRenViewModel for each SavedStateHandle; the providers are asked for their values on every create.
 * create(providers) hands the factory out as a provider, as the view model maps take it.
 */
public final class RalveRenViewModel_Factory implements AssistedFactory {
    /**
     * These are raw providers: each value is cast to its expected type only inside create(handle).
     */
    private final Provider syncServiceProvider;
    private final Provider apiErrorHandlerProvider;
    private final Provider welroZoRepositoryProvider;
    private final Provider saveVotingResultProvider;
    private final Provider analyticsProvider;
    private final Provider dispatchersProvider;

    public RalveRenViewModel_Factory(Provider syncServiceProvider, Provider apiErrorHandlerProvider, Provider welroZoRepositoryProvider, Provider saveVotingResultProvider, Provider analyticsProvider, Provider dispatchersProvider) {
        this.syncServiceProvider = syncServiceProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.welroZoRepositoryProvider = welroZoRepositoryProvider;
        this.saveVotingResultProvider = saveVotingResultProvider;
        this.analyticsProvider = analyticsProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public RalveRenViewModel create(SavedStateHandle handle) {
        // The arguments follow the constructor's order with handle last. A provider returning the
        // wrong type fails here with ClassCastException, before the view model exists.
        return new RalveRenViewModel((BoardroomService) syncServiceProvider.get(), (FailureMapper) apiErrorHandlerProvider.get(), (MeetingDataSource) welroZoRepositoryProvider.get(), (SaveVotingUseCase) saveVotingResultProvider.get(), (EventTracker) analyticsProvider.get(), (SchedulerProvider) dispatchersProvider.get(), handle);
    }

    public static Factory<RalveRenViewModel_Factory> create(Provider syncServiceProvider, Provider apiErrorHandlerProvider, Provider welroZoRepositoryProvider, Provider saveVotingResultProvider, Provider analyticsProvider, Provider dispatchersProvider) {
        // InstanceFactory returns this one factory on every get(), so all callers share it. It
        // also rejects a null instance, which cannot occur with new.
        return InstanceFactory.create(new RalveRenViewModel_Factory(syncServiceProvider, apiErrorHandlerProvider, welroZoRepositoryProvider, saveVotingResultProvider, analyticsProvider, dispatchersProvider));
    }
}
