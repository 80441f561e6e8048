package app.input

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.core.base.BaseComposeFragment

/**
 * Lazily provides the ViewModel factory of [owner], bound to the back stack entry of a destination.
 *
 * @param fragment Fragment whose NavController holds the destination.
 * @param destinationId ID of the destination in the NavGraph.
 * @param owner BaseComposeFragment providing the factory.
 */
class ViewModelFactoryLazy(
    private val fragment: Fragment,
    private val destinationId: Int,
    private val owner: BaseComposeFragment
) : () -> ViewModelProvider.Factory {
    /**
     * Resolves the back stack entry on every call, so the destination must be on the back stack at
     * that moment. Otherwise getBackStackEntry throws.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return owner.viewModelFactory.createFactory(
            fragment.findNavController().getBackStackEntry(destinationId),
            fragment.findNavController().getBackStackEntry(destinationId).arguments
        )
    }
}
