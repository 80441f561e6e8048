/*
 * Dagger factory that wires NavigationActions to the NavController provider without resolving the
 * controller when the actions are built.
 */
package app.main;

import androidx.navigation.NavController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds new NavigationActions over the lazy navigation controller.
 */
public final class NavigationActions_Factory implements Factory<NavigationActions> {
    private final Provider<NavController> navControllerProvider;

    public NavigationActions_Factory(Provider<NavController> navControllerProvider) {
        this.navControllerProvider = navControllerProvider;
    }

    @Override
    public NavigationActions get() {
        // DoubleCheck.lazy defers reading the provider until the Lazy is first used, and from then
        // on it returns the controller it got at that first use.
        return newInstance(DoubleCheck.lazy(navControllerProvider));
    }

    public static NavigationActions_Factory create(Provider<NavController> navControllerProvider) {
        return new NavigationActions_Factory(navControllerProvider);
    }

    public static NavigationActions newInstance(dagger.Lazy<NavController> navController) {
        return new NavigationActions(navController);
    }
}
