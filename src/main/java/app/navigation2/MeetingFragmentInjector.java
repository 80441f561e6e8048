/*
 * Assigns four collaborators straight into fields of a given MeetingFragment, with one static
 * method per field. No method reads or checks the value, so a null passed in is stored as is, and
 * calling a method twice replaces the earlier value; the methods are independent and can run in
 * any order.
 */
package app.navigation2;

import app.analytics.EventTracker;
import app.meeting.navigation.MeetingNavigator;

import cybevel.ModelFactory;

import ch.velsator.boardroom.feature.meeting.MeetingFragment;

import ui.theme.WindowStatusBarThemeSwitcher;

public abstract class MeetingFragmentInjector {
    public static void injectAnalytics(MeetingFragment target,
                                       EventTracker analytics) {
        target.analytics = analytics;
    }

    public static void injectAvatarManagerFactory(MeetingFragment target,
                                                  ModelFactory avatarManagerFactory) {
        target.avatarManagerFactory = avatarManagerFactory;
    }

    public static void injectNavigator(MeetingFragment target,
                                       MeetingNavigator navigator) {
        target.navigator = navigator;
    }

    public static void injectWindowStatusBarThemeSwitcher(MeetingFragment target,
                                                          WindowStatusBarThemeSwitcher windowStatusBarThemeSwitcher) {
        target.windowStatusBarThemeSwitcher = windowStatusBarThemeSwitcher;
    }
}
