package app.meeting.di;

import zg.b_2;

/**
 * Declares nothing beyond b_2; this subcomponent differs only by type.
 */
public interface MeetingSubcomponent extends b_2 {

    interface Builder extends b_2.a_2 {

    }
}
