package app.main

import app.R
import androidx.navigation.NavController
import app.navdrawer.FileViewerNavigation
import app.navigation.NavGraphDirections
import javax.inject.Inject
import dagger.Lazy

class NavigationActions @Inject constructor(
    private val navController: Lazy<NavController>
) : FileViewerNavigation {

    override fun popBackStack(
        action: FileViewerNavigation.FileViewerNavigationAction
    ) {
        // The action argument is ignored. A null result maps to -1, which matches no resource id,
        // so only fileViewFragment is accepted and anything else throws.
        when (navController.get().currentDestination?.id ?: -1) {
            R.id.fileViewFragment -> navController.get().popBackStack()
            else -> throw UnsupportedOperationException()
        }
    }


    fun navigateToLogout() {
        navController.get().navigate(
            NavGraphDirections.actionGlobalLogoutConfirmation()
        )
    }

    fun navigateToNoRoomsAlert() {
        navController.get().navigate(
            NavGraphDirections.actionGlobalNoRoomsAlertFragment()
        )
    }

    fun navigateToAmbassador(overrideEndpoint: Boolean) {
        navController.get().navigate(
            NavGraphDirections.actionGlobalVelsatorAmbassadorFragment(
                overrideEndpoint
            )
        )
    }
}
