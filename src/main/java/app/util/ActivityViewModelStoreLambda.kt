/*
 * Hands out the host activity's ViewModelStore, so ViewModels are scoped to the activity; calling
 * it needs attachment.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
