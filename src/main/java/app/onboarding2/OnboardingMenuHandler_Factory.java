/*
 * Supplies OnboardingMenuHandler instances from four providers: a NavController,
 * BiometricAvailability, a FlowCoordinator and SharedPreferences. The constructor and create only
 * store the providers; get() is the only place they are used.
 */
package app.onboarding2;

import android.content.SharedPreferences;

import androidx.navigation.NavController;

import app.biometric.BiometricAvailability;
import app.navdrawer.FlowCoordinator;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new OnboardingMenuHandler; the navigation controller is handed on lazily,
 * the other three are resolved at that moment.
 */
public final class OnboardingMenuHandler_Factory implements Factory<OnboardingMenuHandler> {
    /**
     * Kept as a provider rather than a value so that each get() can wrap it in a fresh Lazy.
     */
    private final Provider<NavController> navControllerProvider;
    private final Provider<BiometricAvailability> biometricProvider;
    private final Provider<FlowCoordinator> parentProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public OnboardingMenuHandler_Factory(Provider<NavController> navControllerProvider,
            Provider<BiometricAvailability> biometricProvider, Provider<FlowCoordinator> parentProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.navControllerProvider = navControllerProvider;
        this.biometricProvider = biometricProvider;
        this.parentProvider = parentProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public OnboardingMenuHandler get() {
        // DoubleCheck.lazy defers the NavController until the handler first asks for it, then
        // reuses it. The other three providers are called at once, in argument order, so an
        // exception thrown by any of them propagates out of get().
        return new OnboardingMenuHandler(DoubleCheck.lazy(navControllerProvider), biometricProvider.get(),
                parentProvider.get(), sharedPreferencesProvider.get());
    }

    public static OnboardingMenuHandler_Factory create(Provider<NavController> navControllerProvider,
            Provider<BiometricAvailability> biometricProvider, Provider<FlowCoordinator> parentProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new OnboardingMenuHandler_Factory(navControllerProvider, biometricProvider, parentProvider,
                sharedPreferencesProvider);
    }
}
