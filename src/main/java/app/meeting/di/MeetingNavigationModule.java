package app.meeting.di;

import Bg.Factory;
import Bg.Preconditions;
import ch.velsator.boardroom.feature.meeting.MeetingFragment;
import ch.velsator.boardroom.feature.meeting.MeetingNavigator;

public abstract class MeetingNavigationModule implements Factory<MeetingNavigator> {

    /**
     * The navigator comes from MeetingFragmentViews.Companion for the given fragment, then passes
     * through Preconditions.d.
     */
    public static MeetingNavigator provideMeetingNavigator(MeetingFragment fragment) {
        MeetingFragmentViews views = MeetingFragmentViews.Companion;
        return Preconditions.d(views.provideMeetingNavigator(fragment));
    }
}
