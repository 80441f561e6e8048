package app.navdrawer

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import dagger.Lazy

/** Delegate for Fragments interacting with the navigation controller. */
abstract class NavigationFragmentDelegate : FileViewerNavigation {
    abstract val navController: Lazy<NavController>
    /**
     * This must be assigned before observeNavigation is called, or it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var navigator: FlowCoordinator

    /**
     * The destination read from the current navigation controller, or null if there is none.
     */
    val currentDestination: NavGraph?
        get() = navController.get().currentDestination?.parent

    /**
     * Hands [lifecycleOwner] and [handler] to the [navigator] as a
     * [FlowCoordinator.Flow.ReauthFlow].
     *
     * @param lifecycleOwner The lifecycle owner passed along with the flow.
     * @param handler The handler passed along with the flow.
     */
    fun observeNavigation(
        lifecycleOwner: LifecycleOwner,
        handler: (() -> Unit)?,
    ) {
        navigator.navigateToFlow(FlowCoordinator.Flow.ReauthFlow(lifecycleOwner, handler))
    }

    /**
     * Navigates the current navigation controller to [direction].
     *
     * @param direction The direction to navigate to.
     * @param fetchOptions Options passed along with [direction]
     */
    protected fun navigate(
        direction: NavDirections,
        fetchOptions: NavOptions? = null,
    ) {
        // The controller is fetched from navController on every call rather than cached.
        navController.get().navigate(direction, fetchOptions)
    }

    override fun navigate(action: FileViewerNavigation.FileViewerNavigationAction) {
        if (action == FileViewerNavigation.FileViewerNavigationAction.Back) navController.get().popBackStack()
    }
}
