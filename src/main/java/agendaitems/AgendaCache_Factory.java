/*
 * Produces a MeetingEndChecker over a threetenbp Clock; each get() reads the clock provider again
 * and passes the cast value to newInstance.
 */
package agendaitems;

import app.meeting.schedule.MeetingEndChecker;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.threeten.bp.Clock;

/**
 * Builds a MeetingEndChecker from its providers; each get() asks them again for a new one.
 */
public final class AgendaCache_Factory implements Factory {
    private final Provider clockProvider;

    public AgendaCache_Factory(Provider clockProvider) {
        this.clockProvider = clockProvider;
    }

    @Override
    public MeetingEndChecker get() {
        // A provider value that is not an org.threeten.bp.Clock throws ClassCastException here.
        return newInstance((Clock) clockProvider.get());
    }

    public static AgendaCache_Factory create(Provider clockProvider) {
        return new AgendaCache_Factory(clockProvider);
    }

    public static MeetingEndChecker newInstance(Clock clock) {
        return new MeetingEndChecker(clock);
    }
}
