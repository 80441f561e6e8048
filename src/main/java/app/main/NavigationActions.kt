/*
 * Performs the app's navigations through a lazily supplied NavController, which is fetched again
 * on each call. It covers going back from the file viewer and global actions to the logout
 * confirmation, the no-rooms alert and the ambassador screen.
 */
package app.main

import app.R
import androidx.navigation.NavController
import app.navdrawer.FileViewerNavigation
import app.navigation.AmbassadorDirections
import javax.inject.Inject
import dagger.Lazy

class NavigationActions @Inject constructor(
    private val navController: Lazy<NavController>
) : FileViewerNavigation {

    override fun navigate(
        action: FileViewerNavigation.FileViewerNavigationAction
    ) {
        // The action argument is not inspected. Only the file view destination pops the back
        // stack, and any other destination, including none (mapped to -1), throws.
        when (navController.get().currentDestination?.id ?: -1) {
            R.id.fileViewFragment -> navController.get().popBackStack()
            else -> throw UnsupportedOperationException()
        }
    }


    fun navigateToLogout() {
        navController.get().navigate(
            AmbassadorDirections.actionGlobalLogoutConfirmation()
        )
    }

    fun navigateToNoRoomsAlert() {
        navController.get().navigate(
            AmbassadorDirections.actionGlobalNoRoomsAlertFragment()
        )
    }

    fun navigateToAmbassador(overrideEndpoint: Boolean) {
        navController.get().navigate(
            AmbassadorDirections.actionGlobalVelsatorAmbassadorFragment(
                overrideEndpoint
            )
        )
    }
}
