/*
 * Produces a FeedbackVisibilityChecker from a NetworkMonitor and an OwnRoomMemberChecker; get()
 * reads both raw providers, casts them and passes them to newInstance, which callers holding the
 * values can use directly.
 */
package agendadomain;

import app.feedback2.FeedbackVisibilityChecker;
import app.meeting.schedule.OwnRoomMemberChecker;
import app.network.NetworkMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FeedbackVisibilityChecker from its providers; each get() asks them again for a new one.
 */
public final class AgendaItemsUseCase_Factory implements Factory {
    /**
     * connectivityManagerProvider must yield the NetworkMonitor (first constructor argument) and
     * isUserAttendeeProvider the OwnRoomMemberChecker; a value of another type makes get() throw
     * ClassCastException.
     */
    private final Provider connectivityManagerProvider;
    private final Provider isUserAttendeeProvider;

    public AgendaItemsUseCase_Factory(Provider connectivityManagerProvider, Provider isUserAttendeeProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.isUserAttendeeProvider = isUserAttendeeProvider;
    }

    @Override
    public FeedbackVisibilityChecker get() {
        return newInstance((NetworkMonitor) connectivityManagerProvider.get(), (OwnRoomMemberChecker) isUserAttendeeProvider.get());
    }

    public static AgendaItemsUseCase_Factory create(Provider connectivityManagerProvider, Provider isUserAttendeeProvider) {
        return new AgendaItemsUseCase_Factory(connectivityManagerProvider, isUserAttendeeProvider);
    }

    public static FeedbackVisibilityChecker newInstance(NetworkMonitor connectivityManager, OwnRoomMemberChecker isUserAttendee) {
        return new FeedbackVisibilityChecker(connectivityManager, isUserAttendee);
    }
}
