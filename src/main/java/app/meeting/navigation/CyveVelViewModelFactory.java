/*
 * Turns a SavedStateHandle into a CyveVelViewModel by pairing it with fourteen dependencies taken
 * from providers held since construction. Null checks run at two points. The constructor checks
 * each provider, so a missing provider fails when the factory is built. create checks each value,
 * so a provider that yields null fails only then. Each failure is a NullPointerException whose
 * message ends in the argument's position, from 1 to 15, so the index alone locates the bad
 * dependency.
 */
package app.meeting.navigation;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.AnalyticsContext;
import app.analytics.EventTracker;
import app.feedback2.FeedbackVisibilityChecker;
import app.main.RoomMemberIdentity;
import app.meeting.schedule.MeetingDataSource;
import app.meeting.schedule.MeetingJoinWatcher;
import app.preferences.PreferenceRepository;
import app.schedulers.SchedulerProvider;
import app.state2.FlowStateStore;
import assisted.AssistedFactory;
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel;
import melrivik.OwnMemberChecker;
import melrivik.PresentationModeFlows;
import melrivik.PresentationModeViewModel;
import videocall.jitsi.PresentationAvailabilityChecker;

import javax.inject.Provider;

/**
 * Creates one CyveVelViewModel per SavedStateHandle. Each of the fourteen providers is asked
 * for a fresh value at creation time, not when this factory is built.
 */
public final class CyveVelViewModelFactory implements AssistedFactory {

    /**
     * Set once in the constructor and non-null after it returns. The field's place in the
     * constructor fixes the index it reports. Its place in create fixes the type its provider must
     * yield. For example, dispatcherProvider reports index 14 and must yield a SchedulerProvider.
     */
    private final Provider navigatorProvider;
    private final Provider meetingRepositoryProvider;
    private final Provider participantProvider;
    private final Provider syncProvider;
    private final Provider analyticsProvider;
    private final Provider permissionProvider;
    private final Provider featureFlagProvider;
    private final Provider connectionProvider;
    private final Provider roomProvider;
    private final Provider resourcesProvider;
    private final Provider preferenceProvider;
    private final Provider notificationProvider;
    private final Provider meetingSettingsProvider;
    private final Provider dispatcherProvider;

    /**
     * Arguments are checked in order 1 to 14, so when two providers are null the exception names
     * the lower index. The (Provider) casts only restore the static type that checkNotNull returns
     * as Object.
     */
    public CyveVelViewModelFactory(
            Provider navigatorProvider,
            Provider meetingRepositoryProvider,
            Provider participantProvider,
            Provider syncProvider,
            Provider analyticsProvider,
            Provider permissionProvider,
            Provider featureFlagProvider,
            Provider connectionProvider,
            Provider roomProvider,
            Provider resourcesProvider,
            Provider preferenceProvider,
            Provider notificationProvider,
            Provider meetingSettingsProvider,
            Provider dispatcherProvider
    ) {
        this.navigatorProvider = (Provider) checkNotNull(navigatorProvider, 1);
        this.meetingRepositoryProvider = (Provider) checkNotNull(meetingRepositoryProvider, 2);
        this.participantProvider = (Provider) checkNotNull(participantProvider, 3);
        this.syncProvider = (Provider) checkNotNull(syncProvider, 4);
        this.analyticsProvider = (Provider) checkNotNull(analyticsProvider, 5);
        this.permissionProvider = (Provider) checkNotNull(permissionProvider, 6);
        this.featureFlagProvider = (Provider) checkNotNull(featureFlagProvider, 7);
        this.connectionProvider = (Provider) checkNotNull(connectionProvider, 8);
        this.roomProvider = (Provider) checkNotNull(roomProvider, 9);
        this.resourcesProvider = (Provider) checkNotNull(resourcesProvider, 10);
        this.preferenceProvider = (Provider) checkNotNull(preferenceProvider, 11);
        this.notificationProvider = (Provider) checkNotNull(notificationProvider, 12);
        this.meetingSettingsProvider = (Provider) checkNotNull(meetingSettingsProvider, 13);
        this.dispatcherProvider = (Provider) checkNotNull(dispatcherProvider, 14);
    }

    /**
     * Returns its argument unchanged so the call can sit inline inside casts and constructor
     * argument lists. The index appears only in the message: a null tenth argument gives a message
     * ending in "Argument index: 10". The constructor and create number their arguments
     * separately.
     */
    private static Object checkNotNull(Object reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }

    /**
     * The field names do not describe what each provider must yield. The casts decide it, in
     * CyveVelViewModel constructor order. If a field is swapped without its cast, this fails
     * at runtime with ClassCastException. A null from any provider throws with its position, and a
     * null handle throws with index 15.
     */
    @Override
    public CyveVelViewModel create(SavedStateHandle handle) {
        // Provider values are fetched and checked left to right, so a null from an earlier
        // provider stops the call before later providers are asked. The handle is checked last,
        // after all fourteen get calls have run, so those calls still happen when the handle is
        // null.
        return new CyveVelViewModel(
                (MeetingDataSource) checkNotNull(navigatorProvider.get(), 1),
                (PresentationModeViewModel) checkNotNull(meetingRepositoryProvider.get(), 2),
                (OwnMemberChecker) checkNotNull(participantProvider.get(), 3),
                (PresentationAvailabilityChecker) checkNotNull(syncProvider.get(), 4),
                (FlowStateStore) checkNotNull(analyticsProvider.get(), 5),
                (AnalyticsContext) checkNotNull(permissionProvider.get(), 6),
                (EventTracker) checkNotNull(featureFlagProvider.get(), 7),
                (MeetingJoinWatcher) checkNotNull(connectionProvider.get(), 8),
                (RoomMemberIdentity) checkNotNull(roomProvider.get(), 9),
                (Resources) checkNotNull(resourcesProvider.get(), 10),
                (PreferenceRepository) checkNotNull(preferenceProvider.get(), 11),
                (FeedbackVisibilityChecker) checkNotNull(notificationProvider.get(), 12),
                (PresentationModeFlows) checkNotNull(meetingSettingsProvider.get(), 13),
                (SchedulerProvider) checkNotNull(dispatcherProvider.get(), 14),
                (SavedStateHandle) checkNotNull(handle, 15)
        );
    }
}
