package app.meeting.navigation;

import Bg.e_2;

import yg.a_2;

public abstract class CyveVelComponentFactory implements e_2 {

    /**
     * Builds a new MeetingNavigator around the given factory on every call; nothing is cached.
     */
    public static MeetingNavigator create(
            a_2 factory
    ) {
        return new MeetingNavigator(factory);
    }
}
