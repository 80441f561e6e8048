package ch.velsator.boardroom.feature.library.filelist;

import app.analytics.EventTracker;
import app.library.FileViewerNavigator;
import app.list.decor.FactoryAdapter;
import app.state2.FlowStateStore;

import setup.ActionTargetBase;

/**
 * Field injectors for LibraryListFragment. Each one assigns its field directly: the toolbar
 * controller is the file viewer navigator, the activity the touch events controller, the search
 * adapter the labels adapter, the session manager the analytics tracker and the feature toggles
 * the states serializer.
 */
public abstract class LibraryListFragmentMembersInjector {
    public static void injectToolbarController(LibraryListFragment instance, FileViewerNavigator flowNavigator) {
        instance.flowNavigator = flowNavigator;
    }

    public static void injectActivity(LibraryListFragment instance, ActionTargetBase touchEventsController) {
        instance.touchEventsController = touchEventsController;
    }

    public static void injectAdapter(LibraryListFragment instance, FactoryAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectSearchAdapter(LibraryListFragment instance, FactoryAdapter labelsAdapter) {
        instance.labelsAdapter = labelsAdapter;
    }

    public static void injectSessionManager(LibraryListFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectFeatureToggles(LibraryListFragment instance, FlowStateStore statesSerializer) {
        instance.statesSerializer = statesSerializer;
    }
}
