package app.navdrawer;

/**
 * Field injector for NavigationFragmentDelegate, the base of the screen navigators: it sets the
 * flow coordinator that observeNavigation hands flows to.
 */
public abstract class NavigationFragmentDelegate_MembersInjector {
    public static void injectNavigator(NavigationFragmentDelegate instance, FlowCoordinator navigator) {
        instance.navigator = navigator;
    }
}
