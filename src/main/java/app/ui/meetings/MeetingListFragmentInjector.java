/*
 * Static setters that write dependencies straight into fields of a MeetingListFragment, one method
 * per field, with no ordering between them and no null checks. The fragment lives in another
 * package, so each target field must be public. Method and parameter names do not always match the
 * field written; for example, injectViewModel sets toolbarController and injectFormatter sets
 * tooltipController.
 */
package app.ui.meetings;

import app.analytics.EventTracker;
import app.list.decor.FactoryAdapter;
import app.main.ToolbarController;
import app.navdrawer.FlowCoordinator;
import app.state2.FlowStateStore;
import setup.ActionTargetBase;
import tooltip.TooltipController;

import ch.velsator.boardroom.feature.meetinglist.MeetingListFragment;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "CanBeFinal",
        "NonFinalStaticField"
})
public abstract class MeetingListFragmentInjector {
    public static void injectNavigator(MeetingListFragment instance,
                                       FactoryAdapter navigator) {
        instance.navigator = navigator;
    }

    public static void injectImageLoader(MeetingListFragment instance,
                                         EventTracker imageLoader) {
        // The field set here is imageLoader, and the value it receives is an EventTracker.
        instance.imageLoader = imageLoader;
    }

    public static void injectPresenter(MeetingListFragment instance,
                                       FlowCoordinator presenter) {
        instance.presenter = presenter;
    }

    public static void injectViewModel(MeetingListFragment instance,
                                       ToolbarController viewModel) {
        // Callers must pass a ToolbarController, whatever the parameter name suggests.
        instance.toolbarController = viewModel;
    }

    public static void injectTracker(MeetingListFragment instance, FlowStateStore tracker) {
        instance.tracker = tracker;
    }

    public static void injectFormatter(MeetingListFragment instance,
                                       TooltipController formatter) {
        // The TooltipController passed as formatter ends up in tooltipController.
        instance.tooltipController = formatter;
    }

    public static void injectSettings(MeetingListFragment instance, ActionTargetBase settings) {
        instance.settings = settings;
    }
}
