/*
 * Static helpers that hand dependencies to a SecureSetupFragmentCompose: one by direct field
 * assignment and two through setters.
 */
package ch.velsator.boardroom.feature.encryption;

import app.analytics.EventTracker;
import app.navdrawer.FlowCoordinator;
import dagger.Lazy;

public abstract class SecureSetupFragmentInjector {

    public static void injectPresenter(SecureSetupFragmentCompose secureSetupFragment,
            EventTracker eventTracker) {
        // Writes the field directly, so no setter runs and analytics must be reachable from this
        // package.
        secureSetupFragment.analytics = eventTracker;
    }

    public static void injectRouter(SecureSetupFragmentCompose secureSetupFragment,
            FlowCoordinator secureSetupNavigator) {
        secureSetupFragment.setNavigator(secureSetupNavigator);
    }

    public static void injectNavigator(SecureSetupFragmentCompose secureSetupFragment,
            Lazy appKeyProvider) {
        // injectNavigator passes a Lazy to setFlowNavigator, despite the method name.
        secureSetupFragment.setFlowNavigator(appKeyProvider);
    }
}
