/*
 * Static setters that write dependencies straight into fields of an AgendaItemDocumentFragment.
 * Each method stores its argument as is, with no null check, and the field it writes is named
 * differently from the method and the parameter.
 */
package app.fileviewer.annotations;

import cybevel.ModelFactory;

import app.meeting.navigation.MeetingNavigator;
import app.state2.FlowStateStore;

import ch.velsator.boardroom.feature.comments.CommentsPresenter;
import ch.velsator.boardroom.feature.fileviewer.AgendaItemDocumentFragment;

public abstract class FileViewerInjector {

    public static void setBottomSheetHost(AgendaItemDocumentFragment instance,
                                          ModelFactory bottomSheetHost) {
        instance.analyticsTracker = bottomSheetHost;
    }

    public static void setCommentsPresenter(AgendaItemDocumentFragment instance,
                                            CommentsPresenter commentsPresenter) {
        instance.fileCommentDrawableCoordinatesProvider = commentsPresenter;
    }

    public static void setDownloadTracker(AgendaItemDocumentFragment instance,
                                          MeetingNavigator downloadTracker) {
        instance.documentOpener = downloadTracker;
    }

    /**
     * These setters only assign. The fragment sees a value only after the matching setter has run,
     * and a second call overwrites the first.
     */
    public static void setPreviewLoader(AgendaItemDocumentFragment instance,
                                        FlowStateStore previewLoader) {
        instance.fileViewerHelper = previewLoader;
    }
}
