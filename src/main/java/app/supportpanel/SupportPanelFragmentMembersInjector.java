/*
 * Static helpers that write dependencies straight into fields of a SupportPanelFragment. Each one
 * assigns its argument to a single field without checks, and they can run in any order. The field
 * each one sets is named on its own line, not by the method or parameter name.
 */
package app.supportpanel;

import ch.velsator.boardroom.feature.supportpanel.SupportPanelFragment;

import app.schedulers.SchedulerProvider;

import freshchat.FreshchatWidget;

import providers.SupportActionHandler;

public abstract class SupportPanelFragmentMembersInjector {
    public static void injectTracker(SupportPanelFragment instance, SchedulerProvider tracker) {
        instance.dispatchersProvider = tracker;
    }

    public static void injectPreferences(SupportPanelFragment instance, FreshchatWidget preferences) {
        instance.freshchatWebViewFactory = preferences;
    }

    public static void injectViewModel(SupportPanelFragment instance, SupportActionHandler viewModel) {
        instance.supportFlowNavigator = viewModel;
    }
}
