package app.setup2;

import app.analytics.EventTracker;
import app.navdrawer.FlowCoordinator;
import app.navdrawer.Navigator;

import ch.velsator.boardroom.feature.auth.login.LoginFragment;

/**
 * Field injectors for LoginFragment. Each one assigns the field directly, so those fields must be
 * accessible from this package.
 */
public abstract class LoginFragmentInjector {
    public static void injectAnalytics(LoginFragment loginFragment, EventTracker eventTracker) {
        loginFragment.analytics = eventTracker;
    }

    public static void injectFlowNavigator(LoginFragment loginFragment, FlowCoordinator flowCoordinator) {
        loginFragment.flowNavigator = flowCoordinator;
    }

    public static void injectNavigator(LoginFragment loginFragment, Navigator navigator) {
        loginFragment.navigator = navigator;
    }
}
