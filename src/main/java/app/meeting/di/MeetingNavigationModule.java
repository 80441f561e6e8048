package app.meeting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ch.velsator.boardroom.feature.meeting.MeetingFragment;
import ch.velsator.boardroom.feature.meeting.MeetingNavigator;

public abstract class MeetingNavigationModule implements Factory<MeetingNavigator> {

    /**
     * The navigator comes from MeetingFragmentViews.Companion for the given fragment, then passes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static MeetingNavigator provideMeetingNavigator(MeetingFragment fragment) {
        MeetingFragmentViews views = MeetingFragmentViews.Companion;
        return Preconditions.checkNotNullFromProvides(views.provideMeetingNavigator(fragment));
    }
}
