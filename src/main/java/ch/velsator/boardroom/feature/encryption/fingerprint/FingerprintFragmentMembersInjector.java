package ch.velsator.boardroom.feature.encryption.fingerprint;

import app.analytics.EventTracker;
import app.biometric.BiometricAvailability;
import app.navdrawer.FileViewerNavigation;
import app.navdrawer.FlowCoordinator;

import setup.ActionTargetBase;

/**
 * Field injectors for FingerprintFragment. Each one assigns its field directly: the app lock
 * controller is the flow coordinator, the lock view model factory the set-up navigator, the
 * activity the touch events controller and the session manager the analytics tracker.
 */
public abstract class FingerprintFragmentMembersInjector {
    public static void injectAppLockController(FingerprintFragment instance, FlowCoordinator navigator) {
        instance.navigator = navigator;
    }

    public static void injectLockViewModelFactory(FingerprintFragment instance, FileViewerNavigation flowNavigator) {
        instance.flowNavigator = flowNavigator;
    }

    public static void injectActivity(FingerprintFragment instance, ActionTargetBase touchEventsController) {
        instance.touchEventsController = touchEventsController;
    }

    public static void injectSessionManager(FingerprintFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectBiometricsSupport(FingerprintFragment instance, BiometricAvailability biometric) {
        instance.biometric = biometric;
    }
}
