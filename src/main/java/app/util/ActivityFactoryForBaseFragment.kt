/*
 * Builds a ViewModelProvider.Factory through the BaseFragment's viewModelFactory, passing the host
 * activity and its launch intent's extras; calling it needs an attached fragment.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.base.BaseFragment

class ActivityFactoryForBaseFragment(
    private val fragment: Fragment,
    private val factoryProvider: BaseFragment<*>
) : () -> ViewModelProvider.Factory {

    override fun invoke() =
        factoryProvider.viewModelFactory
            .createFactory(
                fragment.requireActivity(),
                fragment.requireActivity().intent.extras
            )
}
