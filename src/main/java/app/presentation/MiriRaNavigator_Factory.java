package app.presentation;

import androidx.navigation.NavController;

import app.navdrawer.FlowCoordinator;
import app.navdrawer.NavigationFragmentDelegate_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new MiriRaNavigator over the lazy navigation controller and then sets its
 * flow coordinator.
 */
public final class MiriRaNavigator_Factory implements Factory<MiriRaNavigator> {
    private final Provider<NavController> navControllerProvider;
    private final Provider<FlowCoordinator> navigatorProvider;

    public MiriRaNavigator_Factory(Provider<NavController> navControllerProvider, Provider<FlowCoordinator> navigatorProvider) {
        this.navControllerProvider = navControllerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public MiriRaNavigator get() {
        MiriRaNavigator instance = new MiriRaNavigator(DoubleCheck.lazy(navControllerProvider));
        NavigationFragmentDelegate_MembersInjector.injectNavigator(instance, navigatorProvider.get());
        return instance;
    }

    public static MiriRaNavigator_Factory create(Provider<NavController> navControllerProvider,
            Provider<FlowCoordinator> navigatorProvider) {
        return new MiriRaNavigator_Factory(navControllerProvider, navigatorProvider);
    }
}
