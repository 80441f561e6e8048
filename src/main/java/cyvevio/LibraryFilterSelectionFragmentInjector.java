/*
 * Static field setters that fill the dependencies of LibraryFilterSelectionFragment, one field per
 * method, with no null checks. Method and parameter names differ from the fields they set: for
 * example, injectNavigator assigns adapter and injectTracker assigns setupToolbar. Read the
 * assignment to see which field a method fills.
 */
package cyvevio;

import app.analytics.EventTracker;
import app.library.FileViewerNavigator;
import app.list.decor.FactoryAdapter;
import app.main.ToolbarController;
import app.state2.FlowStateStore;

import ch.velsator.boardroom.feature.library.filters.LibraryFilterSelectionFragment;

public abstract class LibraryFilterSelectionFragmentInjector {

    public static void injectNavigator(LibraryFilterSelectionFragment instance, FactoryAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectViewModelFactory(LibraryFilterSelectionFragment instance, EventTracker factory) {
        instance.analytics = factory;
    }

    public static void injectFilterStore(LibraryFilterSelectionFragment instance, FileViewerNavigator filterStore) {
        instance.flowNavigator = filterStore;
    }

    public static void injectTracker(LibraryFilterSelectionFragment instance, ToolbarController tracker) {
        instance.setupToolbar = tracker;
    }

    public static void injectSettings(LibraryFilterSelectionFragment instance, FlowStateStore settings) {
        instance.flowStateStore = settings;
    }

}
