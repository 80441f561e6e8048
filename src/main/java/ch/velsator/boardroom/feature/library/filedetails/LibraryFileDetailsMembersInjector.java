package ch.velsator.boardroom.feature.library.filedetails;

import app.analytics.EventTracker;
import app.library.FileViewerNavigator;
import app.state2.FlowStateStore;

import app.factory.ImageViewHolderCreator;

import setup.ActionTargetBase;

/**
 * Field injectors for LibraryFileDetailsFragment. Each one assigns its field directly: the
 * presenter factory is the file viewer navigator, the main activity the touch events controller,
 * the download manager the thumbnail loader factory and the connection monitor the states
 * serializer.
 */
public abstract class LibraryFileDetailsMembersInjector {
    public static void injectPresenterFactory(LibraryFileDetailsFragment instance, FileViewerNavigator flowNavigator) {
        instance.flowNavigator = flowNavigator;
    }

    public static void injectMainActivity(LibraryFileDetailsFragment instance, ActionTargetBase touchEventsController) {
        instance.touchEventsController = touchEventsController;
    }

    public static void injectDownloadManager(LibraryFileDetailsFragment instance, ImageViewHolderCreator thumbManagerFactory) {
        instance.thumbManagerFactory = thumbManagerFactory;
    }

    public static void injectEventTracker(LibraryFileDetailsFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectConnectionMonitor(LibraryFileDetailsFragment instance, FlowStateStore statesSerializer) {
        instance.statesSerializer = statesSerializer;
    }
}
