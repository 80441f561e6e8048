/*
 * Static member-injection helpers that write dependencies directly into fields of a
 * CommentsFragment. Each method assigns exactly one distinct field and performs no null check, so
 * a null argument just leaves that field null. Call order among them does not matter.
 */
package app.comments2;

import app.analytics.EventTracker;
import app.list.decor.DiffAdapterFactory;
import app.navdrawer.FileViewerHost;

import ch.velsator.boardroom.feature.comments.CommentHeaderCallback;
import ch.velsator.boardroom.feature.comments.CommentsFragment;
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler;

import comments.unread.UnreadCommentsStatusHandler;

public abstract class CommentsInjector {
    /**
     * Writes the DiffAdapterFactory into the fragment's adapterFactory field.
     */
    public static void injectNavigator(CommentsFragment instance, DiffAdapterFactory newAdapterFactory) {
        instance.adapterFactory = newAdapterFactory;
    }

    public static void injectDataStore(CommentsFragment instance, EventTracker newAnalytics) {
        instance.analytics = newAnalytics;
    }

    public static void injectTracker(CommentsFragment instance, FileViewerHost newDrawerController) {
        instance.drawerController = newDrawerController;
    }

    public static void injectMeetingSession(CommentsFragment instance, MeetingDocumentHandler newNavigator) {
        instance.navigator = newNavigator;
    }

    /**
     * Stores the CommentHeaderCallback in the field named overviewItemsComparator.
     */
    public static void injectCommentsSettings(CommentsFragment instance, CommentHeaderCallback newOverviewItemsComparator) {
        instance.overviewItemsComparator = newOverviewItemsComparator;
    }

    public static void injectPermissions(CommentsFragment instance, UnreadCommentsStatusHandler newUnreadCommentsStatusHandler) {
        instance.unreadCommentsStatusHandler = newUnreadCommentsStatusHandler;
    }
}
