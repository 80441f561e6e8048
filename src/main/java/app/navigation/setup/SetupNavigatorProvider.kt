/*
 * Picks the file-viewer navigation from the current destination's parent graph. Inside
 * settings_init_flow it uses the injected setup navigator. Anywhere else it returns one that
 * ignores the action and asks the flow coordinator for the lock flow.
 */
package app.navigation.setup

import app.navdrawer.FileViewerNavigation
import app.navdrawer.FlowCoordinator
import androidx.navigation.NavController
import ch.velsator.boardroom.R
import dagger.Lazy

class SetupNavigatorProvider {
    fun provideNavigator(
        setupFlowNavigator: Lazy<FileViewerNavigation>,
        navController: Lazy<NavController>,
        navigator: Lazy<FlowCoordinator>
    ): FileViewerNavigation {
        // A missing destination or parent gives null, which leads to the dismissing branch.
        val parentId = navController.get().currentDestination?.parent?.id
        return if (parentId == R.id.settings_init_flow) {
            setupFlowNavigator.get()
        } else {
            DismissingNavigator(navigator)
        }
    }

    private class DismissingNavigator(private val navigator: Lazy<FlowCoordinator>) :
        FileViewerNavigation {
        override fun navigate(action: FileViewerNavigation.FileViewerNavigationAction) {
            // Every action, whatever its kind, results in LockFlow(false).
            navigator.get().handleFlow(FlowCoordinator.Flow.LockFlow(false))
        }
    }
}
