/*
 * Has no dependencies: get() and newInstance() both call MeetingProgressCalculator's no-argument
 * constructor, and create() returns a new factory each time.
 */
package agenda;

import dagger.internal.Factory;
import meeting.progress.MeetingProgressCalculator;

/**
 * Builds a MeetingProgressCalculator; each get() builds a new one.
 */
public final class AgendaSorter_Factory implements Factory {

    public AgendaSorter_Factory() {
    }

    @Override
    public MeetingProgressCalculator get() {
        return newInstance();
    }

    public static AgendaSorter_Factory create() {
        return new AgendaSorter_Factory();
    }

    public static MeetingProgressCalculator newInstance() {
        return new MeetingProgressCalculator();
    }
}
