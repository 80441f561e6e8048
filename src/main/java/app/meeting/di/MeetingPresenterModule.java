package app.meeting.di;

import Bg.Factory;
import Bg.Preconditions;
import M2.FileViewerHost;
import ch.velsator.boardroom.feature.meeting.MeetingFragment;

public abstract class MeetingPresenterModule implements Factory<FileViewerHost> {

    /**
     * Static provider: the host comes from MeetingFragmentViews.Companion for this fragment and
     * passes through Preconditions.d.
     */
    public static FileViewerHost provideMeetingPresenter(MeetingFragment fragment) {
        MeetingFragmentViews views = MeetingFragmentViews.Companion;
        return Preconditions.d(views.provideFileViewerHost(fragment));
    }
}
