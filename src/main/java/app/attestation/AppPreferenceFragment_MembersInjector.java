package app.attestation;

import android.content.SharedPreferences;

import app.analytics.EventTracker;
import app.navdrawer.FlowCoordinator;

/**
 * Field injectors for AttestationFailureFragment, in the order of its fields: the router is its
 * navigator, the analytics tracker its analytics and the shared preferences its preferences. Each
 * one assigns its field directly.
 */
public abstract class AppPreferenceFragment_MembersInjector {
    public static void injectRouter(AttestationFailureFragment instance, FlowCoordinator router) {
        instance.navigator = router;
    }

    public static void injectAnalyticsTracker(AttestationFailureFragment instance, EventTracker analyticsTracker) {
        instance.analytics = analyticsTracker;
    }

    public static void injectSharedPreferences(AttestationFailureFragment instance, SharedPreferences sharedPreferences) {
        instance.preferences = sharedPreferences;
    }
}
