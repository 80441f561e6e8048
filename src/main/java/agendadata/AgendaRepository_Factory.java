/*
 * Produces a MeetingJoinWatcher over a threetenbp Clock; get() reads the provider once per call
 * and passes the cast value to newInstance.
 */
package agendadata;

import app.meeting.schedule.MeetingJoinWatcher;
import dagger.internal.Factory;
import javax.inject.Provider;
import org.threeten.bp.Clock;

/**
 * Builds a MeetingJoinWatcher from its providers; each get() asks them again for a new one.
 */
public final class AgendaRepository_Factory implements Factory {
    /**
     * Must yield an org.threeten.bp.Clock, not a java.time or other Clock type, or the cast in
     * get() throws.
     */
    private final Provider clockProvider;

    public AgendaRepository_Factory(Provider clockProvider) {
        this.clockProvider = clockProvider;
    }

    @Override
    public MeetingJoinWatcher get() {
        return newInstance((Clock) clockProvider.get());
    }

    public static AgendaRepository_Factory create(Provider clockProvider) {
        return new AgendaRepository_Factory(clockProvider);
    }

    public static MeetingJoinWatcher newInstance(Clock clock) {
        return new MeetingJoinWatcher(clock);
    }
}
