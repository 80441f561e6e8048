package app.meeting.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navdrawer.FileViewerHost;
import ch.velsator.boardroom.feature.meeting.MeetingFragment;

public abstract class MeetingPresenterModule implements Factory<FileViewerHost> {

    /**
     * Static provider: the host comes from MeetingFragmentViews.Companion for this fragment and
     * passes through Preconditions.checkNotNullFromProvides.
     */
    public static FileViewerHost provideMeetingPresenter(MeetingFragment fragment) {
        MeetingFragmentViews.Companion views = MeetingFragmentViews.Companion;
        return Preconditions.checkNotNullFromProvides(views.asMeetingView(fragment));
    }
}
