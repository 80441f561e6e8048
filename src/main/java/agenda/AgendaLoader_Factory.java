/*
 * get() pulls one value from each of its three raw providers, casts each to the
 * PreparednessChecker constructor's parameter type and passes them through newInstance; create is
 * the static route to a factory.
 */
package agenda;

import api.messaging.MessagingApi;
import app.main.RoomMemberIdentity;
import app.meeting.schedule.MeetingEndChecker;
import dagger.internal.Factory;
import javax.inject.Provider;
import meeting.progress.PreparednessChecker;

/**
 * Builds a PreparednessChecker from its providers; each get() asks them again for a new one.
 */
public final class AgendaLoader_Factory implements Factory {
    /**
     * featureFlipperRepositoryProvider must yield a MessagingApi, ownRoomMemberProvider a
     * RoomMemberIdentity and isUpcomingMeetingProvider a MeetingEndChecker; any other type makes
     * get() throw ClassCastException.
     */
    private final Provider featureFlipperRepositoryProvider;
    private final Provider ownRoomMemberProvider;
    private final Provider isUpcomingMeetingProvider;

    public AgendaLoader_Factory(Provider featureFlipperRepositoryProvider, Provider ownRoomMemberProvider, Provider isUpcomingMeetingProvider) {
        this.featureFlipperRepositoryProvider = featureFlipperRepositoryProvider;
        this.ownRoomMemberProvider = ownRoomMemberProvider;
        this.isUpcomingMeetingProvider = isUpcomingMeetingProvider;
    }

    @Override
    public PreparednessChecker get() {
        // The providers are read in declaration order, once per call.
        return newInstance((MessagingApi) featureFlipperRepositoryProvider.get(), (RoomMemberIdentity) ownRoomMemberProvider.get(), (MeetingEndChecker) isUpcomingMeetingProvider.get());
    }

    public static AgendaLoader_Factory create(Provider featureFlipperRepositoryProvider, Provider ownRoomMemberProvider, Provider isUpcomingMeetingProvider) {
        return new AgendaLoader_Factory(featureFlipperRepositoryProvider, ownRoomMemberProvider, isUpcomingMeetingProvider);
    }

    /**
     * Lets a caller build the checker from values it already holds, without providers.
     */
    public static PreparednessChecker newInstance(MessagingApi featureFlipperRepository, RoomMemberIdentity ownRoomMember, MeetingEndChecker isUpcomingMeeting) {
        return new PreparednessChecker(featureFlipperRepository, ownRoomMember, isUpcomingMeeting);
    }
}
