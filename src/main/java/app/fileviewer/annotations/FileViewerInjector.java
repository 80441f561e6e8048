package app.fileviewer.annotations;

import cybevel.ModelFactory;

import app.meeting.navigation.MeetingNavigator;
import app.state2.FlowStateStore;

import ch.velsator.boardroom.feature.comments.CommentsPresenter;
import ch.velsator.boardroom.feature.fileviewer.FileViewerFragment2;

/**
 * Each setter writes to a fragment field whose name differs from its parameter. The field assigned
 * is what takes effect.
 */
public abstract class FileViewerInjector {

    public static void setBottomSheetHost(FileViewerFragment2 instance,
                                          ModelFactory bottomSheetHost) {
        instance.analyticsTracker = bottomSheetHost;
    }

    public static void setCommentsPresenter(FileViewerFragment2 instance,
                                            CommentsPresenter commentsPresenter) {
        instance.fileCommentDrawableCoordinatesProvider = commentsPresenter;
    }

    public static void setDownloadTracker(FileViewerFragment2 instance,
                                          MeetingNavigator downloadTracker) {
        instance.documentOpener = downloadTracker;
    }

    public static void setPreviewLoader(FileViewerFragment2 instance,
                                        FlowStateStore previewLoader) {
        instance.fileViewerHelper = previewLoader;
    }
}
