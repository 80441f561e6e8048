/*
 * Moves onboarding forward one step on each navigate call, choosing the next screen from the
 * NavController's current destination without looking at the action argument. Steps that end
 * onboarding hand control to the FlowCoordinator's SetupFlow instead of navigating. The
 * NavController is fetched lazily on each call, and whether the onboarding screens were shown is
 * kept in SharedPreferences across runs.
 */
package app.onboarding2

import android.content.SharedPreferences
import androidx.navigation.NavController
import app.biometric.BiometricAvailability
import dagger.Lazy
import app.navdrawer.FileViewerNavigation
import app.navdrawer.FlowCoordinator
import app.prefs2.BooleanPrefDelegate
import ch.velsator.boardroom.R

/**
 * Orchestrates onboarding steps using a native Android navigation flow.
 * Delegates global navigation to the FlowCoordinator.
 */
class OnboardingMenuHandler(
    private val navController: Lazy<NavController>,
    private val biometric: BiometricAvailability,
    private val parent: FlowCoordinator,
    sharedPreferences: SharedPreferences,
) : FileViewerNavigation {

    private val preferences =
        BooleanPrefDelegate(sharedPreferences, false)

    /**
     * Backed by the preference delegate with default false; set to true once the terms step opens
     * the onboarding screens, so later passes through terms go straight to SetupFlow.
     */
    private var onboardingScreensDisplayed: Boolean by preferences

    override fun navigate(action: FileViewerNavigation.FileViewerNavigationAction) {
        val nav = navController.get()
        // Any destination not listed, or no current destination, leaves navigation unchanged.
        when (nav.currentDestination?.id) {
            R.id.onboarding1 -> nav.navigate(R.id.toOnboarding2)
            R.id.onboarding2 -> {
                if (biometric.isBiometricSupported()) {
                    nav.navigate(R.id.toPrepareFingerprint)
                } else {
                    nav.navigate(R.id.toPasswordEntry)
                }
            }

            R.id.progress -> {
                nav.navigate(R.id.toMasterPasswordCreation)
            }

            // A new PIN leads on to the last set-up screen.
            R.id.passwordEntry -> nav.navigate(R.id.toSetupCompleted)

            R.id.terms -> {
                if (onboardingScreensDisplayed) {
                    parent.handleFlow(FlowCoordinator.Flow.SetupFlow)
                } else {
                    nav.navigate(R.id.toOnboardingScreens)
                    onboardingScreensDisplayed = true
                }
            }

            R.id.profile -> {
                parent.handleFlow(FlowCoordinator.Flow.SetupFlow)
            }
        }
    }
}
