/*
 * Supplies a FileViewerNavigation through the module's provideNavigator. The constructor and
 * create only store the module and three providers, and nothing is resolved until get() runs.
 * get() wraps each provider in DoubleCheck.lazy and passes them to the static provideNavigator,
 * which calls the module and checks the result. Each get() makes fresh Lazy wrappers, so a value
 * memoized during one call is not shared with the next.
 */
package app.navigation.setup;

import androidx.navigation.NavController;

import app.navdrawer.FileViewerNavigation;
import app.navdrawer.FlowCoordinator;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The set-up flow navigator provider is raw: any provider of a FileViewerNavigation serves.
 * Hands the three providers on lazily to the module's provideNavigator on every get(), so the
 * navigator is chosen from the destination current at that moment.
 */
public final class SetupNavigatorProvider_ProvideNavigatorFactory implements Factory<FileViewerNavigation> {
    private final SetupNavigatorProvider module;
    private final Provider setupFlowNavigatorProvider;
    private final Provider<NavController> navControllerProvider;
    private final Provider<FlowCoordinator> navigatorProvider;

    public SetupNavigatorProvider_ProvideNavigatorFactory(SetupNavigatorProvider module,
            Provider setupFlowNavigatorProvider, Provider<NavController> navControllerProvider,
            Provider<FlowCoordinator> navigatorProvider) {
        this.module = module;
        this.setupFlowNavigatorProvider = setupFlowNavigatorProvider;
        this.navControllerProvider = navControllerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public FileViewerNavigation get() {
        // Each Lazy calls its provider at most once, and only if the module asks for it; a
        // provider the module never touches is never called.
        return provideNavigator(module, DoubleCheck.lazy(setupFlowNavigatorProvider), DoubleCheck.lazy(navControllerProvider),
                DoubleCheck.lazy(navigatorProvider));
    }

    public static SetupNavigatorProvider_ProvideNavigatorFactory create(SetupNavigatorProvider module,
            Provider setupFlowNavigatorProvider, Provider<NavController> navControllerProvider,
            Provider<FlowCoordinator> navigatorProvider) {
        return new SetupNavigatorProvider_ProvideNavigatorFactory(module, setupFlowNavigatorProvider, navControllerProvider,
                navigatorProvider);
    }

    public static FileViewerNavigation provideNavigator(SetupNavigatorProvider module,
            Lazy<FileViewerNavigation> setupFlowNavigator, Lazy<NavController> navController, Lazy<FlowCoordinator> navigator) {
        // checkNotNullFromProvides throws if the module returns null, so get() never hands out a
        // null navigator.
        return Preconditions.checkNotNullFromProvides(module.provideNavigator(setupFlowNavigator, navController, navigator));
    }
}
