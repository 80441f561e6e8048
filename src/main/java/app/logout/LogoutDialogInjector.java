package app.logout;

import app.analytics.EventTracker;

import ch.velsator.boardroom.feature.logout.LogoutConfirmationDialogFragment;

/**
 * Field injector for LogoutConfirmationDialogFragment; it assigns the field directly.
 */
public abstract class LogoutDialogInjector {
    public static void injectEventTracker(LogoutConfirmationDialogFragment instance, EventTracker eventTracker) {
        instance.analytics = eventTracker;
    }
}
