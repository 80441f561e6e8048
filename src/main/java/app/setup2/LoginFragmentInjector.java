/*
 * Static setters that write an EventTracker, a FileViewerNavigation and a FlowCoordinator straight
 * into a LoginFragment's fields. Each call overwrites the earlier value.
 */
package app.setup2;

import app.analytics.EventTracker;
import app.navdrawer.FlowCoordinator;
import app.navdrawer.FileViewerNavigation;

import ch.velsator.boardroom.feature.auth.login.LoginFragment;

public abstract class LoginFragmentInjector {
    public static void injectAnalytics(LoginFragment loginFragment, EventTracker eventTracker) {
        loginFragment.analytics = eventTracker;
    }

    public static void injectFlowNavigator(LoginFragment loginFragment, FileViewerNavigation flowNavigator) {
        loginFragment.flowNavigator = flowNavigator;
    }

    public static void injectNavigator(LoginFragment loginFragment, FlowCoordinator navigator) {
        loginFragment.navigator = navigator;
    }
}
