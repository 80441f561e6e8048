package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Hands createViewModelLazy the view model factory of the fragment's parent, the owner that the
 * view model is shared with.
 */
class ParentOwnerProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireParentFragment().defaultViewModelProviderFactory
}
