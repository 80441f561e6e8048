package ch.velsator.boardroom.feature.onboarding;

import app.list.decor.FactoryAdapter;
import app.navdrawer.FileViewerNavigation;

/**
 * Field injectors for OnboardingScreensFragment: the biometric set-up helper is the navigator
 * that moves the onboarding steps on. Each one assigns its field directly.
 */
public abstract class OnboardingScreensFragmentMembersInjector {
    public static void injectBiometricSetupHelper(OnboardingScreensFragment instance, FileViewerNavigation navigator) {
        instance.navigator = navigator;
    }

    public static void injectAdapter(OnboardingScreensFragment instance, FactoryAdapter adapter) {
        instance.adapter = adapter;
    }
}
