/*
 * Sets dependencies on a MiriRaOverviewFragment by assigning its fields directly, with one static
 * method per field. The setters are independent, so their call order does not matter, but each one
 * must run before the fragment reads that field.
 */
package app.calsavo;

import androidx.annotation.NonNull;

import app.analytics.EventTracker;
import app.list.decor.FactoryAdapter;
import app.main.ToolbarController;
import app.presentation.MiriRaNavigator;
import app.state2.FlowStateStore;
import ch.velsator.boardroom.feature.mirira.overview.MiriRaOverviewFragment;

public abstract class MiriRaOverviewFragmentInjector {
    /**
     * Plain field assignment with no null check; calling it again replaces the value set earlier.
     */
    public static void injectEventBus(@NonNull MiriRaOverviewFragment miriRaOverviewFragment, @NonNull FactoryAdapter bus) {
        miriRaOverviewFragment.factoryAdapter = bus;
    }

    public static void injectImageLoader(@NonNull MiriRaOverviewFragment miriRaOverviewFragment, @NonNull EventTracker imageLoader) {
        miriRaOverviewFragment.eventTracker = imageLoader;
    }

    public static void injectNavigator(@NonNull MiriRaOverviewFragment miriRaOverviewFragment, @NonNull MiriRaNavigator navigator) {
        miriRaOverviewFragment.navigator = navigator;
    }

    public static void injectSettings(@NonNull MiriRaOverviewFragment miriRaOverviewFragment, @NonNull ToolbarController settings) {
        miriRaOverviewFragment.toolbarController = settings;
    }

    public static void injectTracker(@NonNull MiriRaOverviewFragment miriRaOverviewFragment, @NonNull FlowStateStore tracker) {
        miriRaOverviewFragment.flowStateStore = tracker;
    }
}
