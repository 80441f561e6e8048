/*
 * Builds a MeetingListViewModel from eleven providers. get() reads every provider once, in field
 * order, casts each raw value to the type expected at that position and passes the eleven values
 * to newInstance, which calls the constructor; nothing is cached, so each get() yields a separate
 * view model. create() only wraps the constructor, and newInstance builds the view model from
 * values already in hand. Because the class implements the raw Factory, get() can declare
 * MeetingListViewModel as its return type.
 */
package conference;

import android.content.SharedPreferences;
import api.messaging.MessagingApi;
import app.main.RoomMemberIdentity;
import app.room.RoomContext;
import app.schedulers.SchedulerProvider;
import app.state3.StateObserver;
import app.ui.meetings.MeetingListViewModel;
import app.ui.meetings.MeetingsSource;
import dagger.internal.Factory;
import java.util.Locale;
import javax.inject.Provider;
import meeting.progress.MeetingProgressCalculator;
import meeting.progress.PreparednessChecker;
import org.threeten.bp.Clock;

/**
 * Builds a MeetingListViewModel from its providers; each get() asks them again for a new one.
 */
public final class ConferenceSetupViewModel_Factory implements Factory {
    /**
     * The fields are raw Provider types; the type each must supply is fixed by the cast at its
     * position in get(), not by the field name.
     */
    private final Provider syncRepositoryProvider;
    private final Provider clockProvider;
    private final Provider localeProvider;
    /**
     * Supplies the PreparednessChecker, which is passed fourth, after the locale.
     */
    private final Provider isPreparednessAvailableProvider;
    private final Provider getPreparednessLevelProvider;
    private final Provider ownRoomMemberProvider;
    /**
     * In get() this provider's value is cast to MessagingApi.
     */
    private final Provider featureFlipperRepositoryProvider;
    /**
     * In get() this provider's value is cast to StateObserver.
     */
    private final Provider shouldShowMeetingIconsProvider;
    private final Provider dispatchersProviderProvider;
    private final Provider sharedPreferencesProvider;
    private final Provider roomContextProvider;

    public ConferenceSetupViewModel_Factory(Provider syncRepositoryProvider, Provider clockProvider, Provider localeProvider, Provider isPreparednessAvailableProvider, Provider getPreparednessLevelProvider, Provider ownRoomMemberProvider, Provider featureFlipperRepositoryProvider, Provider shouldShowMeetingIconsProvider, Provider dispatchersProviderProvider, Provider sharedPreferencesProvider, Provider roomContextProvider) {
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.clockProvider = clockProvider;
        this.localeProvider = localeProvider;
        this.isPreparednessAvailableProvider = isPreparednessAvailableProvider;
        this.getPreparednessLevelProvider = getPreparednessLevelProvider;
        this.ownRoomMemberProvider = ownRoomMemberProvider;
        this.featureFlipperRepositoryProvider = featureFlipperRepositoryProvider;
        this.shouldShowMeetingIconsProvider = shouldShowMeetingIconsProvider;
        this.dispatchersProviderProvider = dispatchersProviderProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.roomContextProvider = roomContextProvider;
    }

    @Override
    public MeetingListViewModel get() {
        // Order matters twice. The providers are asked in this sequence, from syncRepository to
        // roomContext, and each value lands in the constructor slot at the same position. The
        // casts are checked only at run time, so a provider of the wrong type shows up here as a
        // ClassCastException.
        return newInstance((MeetingsSource) syncRepositoryProvider.get(), (Clock) clockProvider.get(), (Locale) localeProvider.get(), (PreparednessChecker) isPreparednessAvailableProvider.get(), (MeetingProgressCalculator) getPreparednessLevelProvider.get(), (RoomMemberIdentity) ownRoomMemberProvider.get(), (MessagingApi) featureFlipperRepositoryProvider.get(), (StateObserver) shouldShowMeetingIconsProvider.get(), (SchedulerProvider) dispatchersProviderProvider.get(), (SharedPreferences) sharedPreferencesProvider.get(), (RoomContext) roomContextProvider.get());
    }

    /**
     * Stores the providers without calling any of them; they are first asked in get().
     */
    public static ConferenceSetupViewModel_Factory create(Provider syncRepositoryProvider, Provider clockProvider, Provider localeProvider, Provider isPreparednessAvailableProvider, Provider getPreparednessLevelProvider, Provider ownRoomMemberProvider, Provider featureFlipperRepositoryProvider, Provider shouldShowMeetingIconsProvider, Provider dispatchersProviderProvider, Provider sharedPreferencesProvider, Provider roomContextProvider) {
        return new ConferenceSetupViewModel_Factory(syncRepositoryProvider, clockProvider, localeProvider, isPreparednessAvailableProvider, getPreparednessLevelProvider, ownRoomMemberProvider, featureFlipperRepositoryProvider, shouldShowMeetingIconsProvider, dispatchersProviderProvider, sharedPreferencesProvider, roomContextProvider);
    }

    /**
     * Takes dependencies that are already resolved and calls the MeetingListViewModel constructor
     * with them in the same order.
     */
    public static MeetingListViewModel newInstance(MeetingsSource syncRepository, Clock clock, Locale locale, PreparednessChecker isPreparednessAvailable, MeetingProgressCalculator getPreparednessLevel, RoomMemberIdentity ownRoomMember, MessagingApi featureFlipperRepository, StateObserver shouldShowMeetingIcons, SchedulerProvider dispatchersProvider, SharedPreferences sharedPreferences, RoomContext roomContext) {
        return new MeetingListViewModel(syncRepository, clock, locale, isPreparednessAvailable, getPreparednessLevel, ownRoomMember, featureFlipperRepository, shouldShowMeetingIcons, dispatchersProvider, sharedPreferences, roomContext);
    }
}
