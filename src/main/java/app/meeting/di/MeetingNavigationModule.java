/*
 * Supplies a FileSearchViewController for a MeetingFragment by asking asMeetingPresenter on
 * MeetingFragmentViews.Companion for it. The class holds no state and is abstract, so it is used
 * only through its static provider method.
 */
package app.meeting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ch.velsator.boardroom.feature.meeting.MeetingFragment;
import ch.velsator.boardroom.feature.meeting.FileSearchViewController;

public abstract class MeetingNavigationModule implements Factory<FileSearchViewController> {

    /**
     * The navigator comes from MeetingFragmentViews.Companion for the given fragment, then passes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static FileSearchViewController provideMeetingNavigator(MeetingFragment fragment) {
        MeetingFragmentViews.Companion views = MeetingFragmentViews.Companion;
        return Preconditions.checkNotNullFromProvides(views.asMeetingPresenter(fragment));
    }
}
