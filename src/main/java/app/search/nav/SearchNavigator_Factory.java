/*
 * Supplies SearchNavigator instances from a NavController provider and a FlowCoordinator provider.
 * The constructor and create only store the two providers.
 */
package app.search.nav;

import androidx.navigation.NavController;

import app.navdrawer.FlowCoordinator;
import app.navdrawer.NavigationFragmentDelegate_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new SearchNavigator over the lazy navigation controller and then sets its
 * flow coordinator.
 */
public final class SearchNavigator_Factory implements Factory<SearchNavigator> {
    private final Provider<NavController> navControllerProvider;
    private final Provider<FlowCoordinator> navigatorProvider;

    public SearchNavigator_Factory(Provider<NavController> navControllerProvider, Provider<FlowCoordinator> navigatorProvider) {
        this.navControllerProvider = navControllerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public SearchNavigator get() {
        // The NavController is wrapped lazily, so it is fetched only when the navigator first uses
        // it.
        SearchNavigator instance = new SearchNavigator(DoubleCheck.lazy(navControllerProvider));
        // The coordinator is not a constructor argument. It is set through
        // NavigationFragmentDelegate_MembersInjector from a fresh provider value before get()
        // returns the instance.
        NavigationFragmentDelegate_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        return instance;
    }

    public static SearchNavigator_Factory create(Provider<NavController> navControllerProvider,
            Provider<FlowCoordinator> navigatorProvider) {
        return new SearchNavigator_Factory(navControllerProvider, navigatorProvider);
    }
}
