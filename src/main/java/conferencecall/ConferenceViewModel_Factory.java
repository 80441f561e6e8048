/*
 * Builds a RoomListViewModel from seventeen providers. get() asks each provider once, in
 * declaration order, casts the raw result to the parameter type at that position and forwards all
 * seventeen values to newInstance, which calls the RoomListViewModel constructor. No value is
 * kept, so every get() asks each provider again, and whether view models share a dependency
 * depends on what those providers return. create() and the constructor only store providers;
 * newInstance skips them for callers that hold the dependencies directly.
 */
package conferencecall;

import android.content.SharedPreferences;
import app.analytics.AnalyticsContext;
import app.analytics.EventTracker;
import app.auth.ApiService;
import app.auth.StateHolder;
import app.data.RoomListRepository;
import app.main.RoomListViewModel;
import app.main.RoomMemberIdentity;
import app.prefs.FeatureFlipperRepositoryApi;
import app.prefs.ParticipantPreferences;
import app.room.RoomContext;
import app.schedulers.SchedulerProvider;
import app.state2.FlowStateStore;
import app.sync.SyncStore;
import app.sync2.SyncAllWorkEnqueuer;
import app.ui.meetings.NameLookupUseCase;
import app.ui.meetings.ProfileLookupUseCase;
import app.ui.meetings.ValueLookupUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RoomListViewModel from its providers; each get() asks them again for a new one.
 */
public final class ConferenceViewModel_Factory implements Factory {
    /**
     * The provider fields are raw and untyped, and the type each must supply comes from its cast
     * in get(); for this field that is ProfileLookupUseCase.
     */
    private final Provider getRoomColorProvider;
    /**
     * Must supply a ValueLookupUseCase.
     */
    private final Provider getRoomNameProvider;
    /**
     * Must supply a NameLookupUseCase.
     */
    private final Provider getGroupNameProvider;
    private final Provider ownRoomMemberProvider;
    /**
     * Must supply a RoomListRepository, which is passed fifth.
     */
    private final Provider syncRepositoryProvider;
    /**
     * Must supply a FeatureFlipperRepositoryApi, the sixth constructor argument.
     */
    private final Provider ambassadorRepositoryProvider;
    /**
     * Must supply an ApiService.
     */
    private final Provider setupRepositoryProvider;
    /**
     * Must supply ParticipantPreferences.
     */
    private final Provider ambassadorPreferencesProvider;
    private final Provider analyticsContextProvider;
    /**
     * Must supply a SyncAllWorkEnqueuer.
     */
    private final Provider startElnoLorTaskProvider;
    private final Provider roomContextProvider;
    /**
     * Must supply an EventTracker.
     */
    private final Provider analyticsProvider;
    /**
     * Must supply a FlowStateStore.
     */
    private final Provider statesSerializerProvider;
    /**
     * Must supply a StateHolder.
     */
    private final Provider authStateManagerProvider;
    /**
     * Cast to android SharedPreferences in get().
     */
    private final Provider sharedPreferencesProvider;
    /**
     * Must supply a SyncStore.
     */
    private final Provider syncStatusRepositoryProvider;
    /**
     * Last in every list; its value is cast to SchedulerProvider.
     */
    private final Provider dispatchersProviderProvider;

    /**
     * Keeps the providers as given and calls none of them here, so a provider that fails only
     * shows it at get().
     */
    public ConferenceViewModel_Factory(Provider getRoomColorProvider, Provider getRoomNameProvider, Provider getGroupNameProvider, Provider ownRoomMemberProvider, Provider syncRepositoryProvider, Provider ambassadorRepositoryProvider, Provider setupRepositoryProvider, Provider ambassadorPreferencesProvider, Provider analyticsContextProvider, Provider startElnoLorTaskProvider, Provider roomContextProvider, Provider analyticsProvider, Provider statesSerializerProvider, Provider authStateManagerProvider, Provider sharedPreferencesProvider, Provider syncStatusRepositoryProvider, Provider dispatchersProviderProvider) {
        this.getRoomColorProvider = getRoomColorProvider;
        this.getRoomNameProvider = getRoomNameProvider;
        this.getGroupNameProvider = getGroupNameProvider;
        this.ownRoomMemberProvider = ownRoomMemberProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.ambassadorRepositoryProvider = ambassadorRepositoryProvider;
        this.setupRepositoryProvider = setupRepositoryProvider;
        this.ambassadorPreferencesProvider = ambassadorPreferencesProvider;
        this.analyticsContextProvider = analyticsContextProvider;
        this.startElnoLorTaskProvider = startElnoLorTaskProvider;
        this.roomContextProvider = roomContextProvider;
        this.analyticsProvider = analyticsProvider;
        this.statesSerializerProvider = statesSerializerProvider;
        this.authStateManagerProvider = authStateManagerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.syncStatusRepositoryProvider = syncStatusRepositoryProvider;
        this.dispatchersProviderProvider = dispatchersProviderProvider;
    }

    @Override
    public RoomListViewModel get() {
        // The seventeen casts are checked at run time in argument order. The first provider whose
        // value has the wrong type stops the call with ClassCastException, after the providers
        // before it have already been asked. Position in this list equals position in the
        // constructor, so reordering one side quietly swaps dependencies of the same type and
        // breaks the casts of the others.
        return newInstance((ProfileLookupUseCase) getRoomColorProvider.get(), (ValueLookupUseCase) getRoomNameProvider.get(), (NameLookupUseCase) getGroupNameProvider.get(), (RoomMemberIdentity) ownRoomMemberProvider.get(), (RoomListRepository) syncRepositoryProvider.get(), (FeatureFlipperRepositoryApi) ambassadorRepositoryProvider.get(), (ApiService) setupRepositoryProvider.get(), (ParticipantPreferences) ambassadorPreferencesProvider.get(), (AnalyticsContext) analyticsContextProvider.get(), (SyncAllWorkEnqueuer) startElnoLorTaskProvider.get(), (RoomContext) roomContextProvider.get(), (EventTracker) analyticsProvider.get(), (FlowStateStore) statesSerializerProvider.get(), (StateHolder) authStateManagerProvider.get(), (SharedPreferences) sharedPreferencesProvider.get(), (SyncStore) syncStatusRepositoryProvider.get(), (SchedulerProvider) dispatchersProviderProvider.get());
    }

    /**
     * Static entry point that only stores the providers; it pairs with newInstance below.
     */
    public static ConferenceViewModel_Factory create(Provider getRoomColorProvider, Provider getRoomNameProvider, Provider getGroupNameProvider, Provider ownRoomMemberProvider, Provider syncRepositoryProvider, Provider ambassadorRepositoryProvider, Provider setupRepositoryProvider, Provider ambassadorPreferencesProvider, Provider analyticsContextProvider, Provider startElnoLorTaskProvider, Provider roomContextProvider, Provider analyticsProvider, Provider statesSerializerProvider, Provider authStateManagerProvider, Provider sharedPreferencesProvider, Provider syncStatusRepositoryProvider, Provider dispatchersProviderProvider) {
        return new ConferenceViewModel_Factory(getRoomColorProvider, getRoomNameProvider, getGroupNameProvider, ownRoomMemberProvider, syncRepositoryProvider, ambassadorRepositoryProvider, setupRepositoryProvider, ambassadorPreferencesProvider, analyticsContextProvider, startElnoLorTaskProvider, roomContextProvider, analyticsProvider, statesSerializerProvider, authStateManagerProvider, sharedPreferencesProvider, syncStatusRepositoryProvider, dispatchersProviderProvider);
    }

    /**
     * Accepts resolved dependencies and passes them unchanged to the constructor, in the same
     * seventeen-slot order that get() uses.
     */
    public static RoomListViewModel newInstance(ProfileLookupUseCase getRoomColor, ValueLookupUseCase getRoomName, NameLookupUseCase getGroupName, RoomMemberIdentity ownRoomMember, RoomListRepository syncRepository, FeatureFlipperRepositoryApi ambassadorRepository, ApiService setupRepository, ParticipantPreferences ambassadorPreferences, AnalyticsContext analyticsContext, SyncAllWorkEnqueuer startElnoLorTask, RoomContext roomContext, EventTracker analytics, FlowStateStore statesSerializer, StateHolder authStateManager, SharedPreferences sharedPreferences, SyncStore syncStatusRepository, SchedulerProvider dispatchersProvider) {
        return new RoomListViewModel(getRoomColor, getRoomName, getGroupName, ownRoomMember, syncRepository, ambassadorRepository, setupRepository, ambassadorPreferences, analyticsContext, startElnoLorTask, roomContext, analytics, statesSerializer, authStateManager, sharedPreferences, syncStatusRepository, dispatchersProvider);
    }
}
