package app.navdrawer

import app.viewmodel.l_2
import app.options.n_2
import app.options.t_2
import app.options.u_2
import app.options.z_2
import yg.a_2

/** Delegate for Fragments interacting with the navigation controller. */
abstract class NavigationFragmentDelegate : FileViewerNavigation {
    abstract val navController: a_2<n_2>
    /**
     * This must be assigned before observeNavigation is called, or it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var navigator: FlowCoordinator

    /**
     * The destination read from the current navigation controller, or null if there is none.
     */
    val currentDestination: u_2?
        get() = navController.get().B()?.E()

    /**
     * Hands [lifecycleOwner] and [handler] to the [navigator] as a
     * [FlowCoordinator.Flow2.ReauthFlow].
     *
     * @param lifecycleOwner The lifecycle owner passed along with the flow.
     * @param handler The handler passed along with the flow.
     */
    fun observeNavigation(
        lifecycleOwner: l_2,
        handler: (() -> Unit)?,
    ) {
        navigator.navigateToFlow(FlowCoordinator.Flow2.ReauthFlow(lifecycleOwner, handler))
    }

    /**
     * Navigates the current navigation controller to [direction].
     *
     * @param direction The direction to navigate to.
     * @param fetchOptions Options passed along with [direction]
     */
    protected fun navigate(
        direction: t_2,
        fetchOptions: z_2? = null,
    ) {
        // The controller is fetched from navController on every call rather than cached.
        navController.get().R(direction, fetchOptions)
    }
}
