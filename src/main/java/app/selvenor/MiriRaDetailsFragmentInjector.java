package app.selvenor;

import app.analytics.EventTracker;
import dagger.Lazy;
import app.list.decor.FactoryAdapter;
import app.navdrawer.FlowCoordinator;
import app.presentation.MiriRaNavigator;
import ch.velsator.boardroom.feature.mirira.details.MiriRaDetailsFragment;

/**
 * Field setters for the details fragment; each assigns one dependency directly, with no null
 * check.
 */
public abstract class MiriRaDetailsFragmentInjector {
    public static void injectAdapter(MiriRaDetailsFragment fragment, FactoryAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void injectAnalytics(MiriRaDetailsFragment fragment, EventTracker eventTracker) {
        fragment.analytics = eventTracker;
    }

    public static void injectConnectivityFlow(MiriRaDetailsFragment fragment, Lazy appKeyProvider) {
        fragment.connectivityFlow = appKeyProvider;
    }

    /**
     * flowNavigator receives the MiriRaNavigator, while navigator receives the
     * FlowCoordinator.
     */
    public static void injectFlowNavigator(MiriRaDetailsFragment fragment, MiriRaNavigator miriRaNavigator) {
        fragment.flowNavigator = miriRaNavigator;
    }

    public static void injectNavigator(MiriRaDetailsFragment fragment, FlowCoordinator flowNavigator) {
        fragment.navigator = flowNavigator;
    }
}
