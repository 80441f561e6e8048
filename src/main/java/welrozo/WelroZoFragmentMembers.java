package welrozo;

import app.analytics.EventTracker;
import app.list.decor.DiffAdapterFactory;
import app.list.decor.ExpandAnimator;
import app.meeting.navigation.MeetingNavigator;
import app.navdrawer.FileViewerHost;

import ch.velsator.boardroom.feature.meeting.FileSearchViewController;
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler;

import java.util.Optional;

import settings.AppSettings;

import setup.ActionTargetBase;

import tooltip.TooltipController;

/**
 * Field injectors for WelroZoFragment, in the order of its fields. Each one assigns its field
 * directly: the meeting context is the drawer controller, the meeting navigator the document
 * handler, the agenda item context the file search view controller, the item decoration the item
 * animator, the comments controller the meeting navigator, the main activity the touch events
 * controller, the dispatchers the app settings and the feature toggles the tooltips.
 */
public abstract class WelroZoFragmentMembers {
    public static void injectEventTracker(WelroZoFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectAdapter(WelroZoFragment instance, DiffAdapterFactory adapterFactory) {
        instance.adapterFactory = adapterFactory;
    }

    public static void injectMeetingContext(WelroZoFragment instance, FileViewerHost drawerController) {
        instance.drawerController = drawerController;
    }

    public static void injectMeetingNavigator(WelroZoFragment instance, MeetingDocumentHandler meetingFragmentNavigator) {
        instance.meetingFragmentNavigator = meetingFragmentNavigator;
    }

    public static void injectAgendaItemContext(WelroZoFragment instance, Optional<FileSearchViewController> fileSearchViewController) {
        instance.fileSearchViewController = fileSearchViewController;
    }

    public static void injectItemDecoration(WelroZoFragment instance, ExpandAnimator itemAnimator) {
        instance.itemAnimator = itemAnimator;
    }

    public static void injectCommentsController(WelroZoFragment instance, MeetingNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectMainActivity(WelroZoFragment instance, ActionTargetBase touchEventsController) {
        instance.touchEventsController = touchEventsController;
    }

    public static void injectDispatchers(WelroZoFragment instance, AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectFeatureToggles(WelroZoFragment instance, TooltipController tooltips) {
        instance.tooltips = tooltips;
    }
}
