/*
 * Static setters that a dependency-injection graph calls to fill a BaseIntroFragment's fields, one
 * setter per field. They keep no state of their own. Each writes a different field, so they can
 * run in any order.
 */
package app.core.base;

import android.content.Context;

import app.analytics.EventTracker;
import app.navdrawer.FileViewerNavigation;
import app.navdrawer.FlowCoordinator;

import dagger.Lazy;

import setup.ActionTargetBase;

/**
 * Field injectors for BaseIntroFragment, the base of the set-up screens. Each one assigns its
 * field directly and replaces any value already set.
 */
public abstract class BaseIntroFragmentMembersInjector {
    /**
     * Only the dagger Lazy wrapper is stored here, so no FileViewerNavigation is built yet. The
     * fragment gets one when it first calls get() on the wrapper, and later calls return that same
     * value.
     */
    public static void injectFlowNavigator(BaseIntroFragment instance, Lazy<FileViewerNavigation> flowNavigator) {
        instance._flowNavigator = flowNavigator;
    }

    public static void injectTouchEventsController(BaseIntroFragment instance, ActionTargetBase touchEventsController) {
        instance.touchEventsController = touchEventsController;
    }

    /**
     * None of these setters checks its argument, so a null is stored as it is.
     */
    public static void injectAppContext(BaseIntroFragment instance, Context appContext) {
        instance.appContext = appContext;
    }

    public static void injectNavigator(BaseIntroFragment instance, FlowCoordinator navigator) {
        instance.navigator = navigator;
    }

    public static void injectAnalytics(BaseIntroFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }
}
