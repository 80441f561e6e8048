package app.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.navdrawer.NavigationFragmentDelegate
import ch.velsator.boardroom.R
import dagger.Lazy

/**
 * Moves the settings screens on: each settings row opens its screen inside the settings flow.
 */
class SettingsFlowNavigator(override val navController: Lazy<NavController>) : NavigationFragmentDelegate() {

    fun navigateToAccount() = navController.get().navigate(R.id.accountFragment)

    fun navigateToNotifications() = navController.get().navigate(R.id.notificationsFragment)

    /** No appearance screen is part of this program: the row opens nothing. */
    fun navigateToAppearance() = Unit

    /** No about screen is part of this program: the row opens nothing. */
    fun navigateToAbout() = Unit

    /** Signs in again (the reauth flow); [action] runs once that succeeds. */
    fun navigateToAuth(lifecycleOwner: LifecycleOwner, action: (() -> Unit)?) = observeNavigation(lifecycleOwner, action)
}
