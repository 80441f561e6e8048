/*
 * Static helpers that hand fragments view models scoped to navigation back stack entries, plus a
 * Glide request manager and a host cast. The WelroZoViewModel lookups use the overview_navigation
 * entry's ViewModelStore, so every fragment in that graph gets the same instance. The CyveVel
 * lookup uses the meeting_navigation entry with a factory supplied by the caller.
 */
package app.fragment.viewmodels

import cybevel.ItemBinder
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavController
import app.util.isContextDestroyed
import app.viewmodel.HasLifecycle
import app.viewmodel3.ViewModelFactory
import ch.velsator.boardroom.R
import ch.velsator.boardroom.flows.meeting.CyveVelViewModel
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.Flow
import welrozo.FeedbackDelegate
import welrozo.WelroZoFragment
import welrozo.WelroZoViewModel

abstract class FragmentViewModels {

    companion object {
        /**
         * Exposes the view's lifecycle rather than the fragment's own, so observers bound to it
         * stop with the view.
         */
        fun viewLifecycleOwner(fragment: WelroZoFragment): HasLifecycle = object : HasLifecycle { override val lifecycle = fragment.viewLifecycleOwner.lifecycle }

        fun lazyMeetingViewModel(fragment: WelroZoFragment): kotlin.Lazy<WelroZoViewModel> {
            // Resolved on first access, so the back stack is only looked up when the view model is
            // first read. The view model lives in the overview_navigation entry's store and is
            // shared by every fragment in that graph.
            val backStackEntry = lazy { fragment.findNavController().getBackStackEntry(R.id.overview_navigation) }
            return fragment.createViewModelLazy(
                WelroZoViewModel::class,
                { backStackEntry.value.viewModelStore },
                { backStackEntry.value.defaultViewModelCreationExtras },
                { fragment.defaultViewModelProviderFactory },
            )
        }

        fun getCyveVel(
            navController: NavController,
            viewModelFactory: ViewModelFactory,
        ): Flow<*> {
            // Looked up eagerly, unlike in the lazy helpers, so the meeting graph must already be
            // on the back stack when this is called.
            val backStackEntry = navController.getBackStackEntry(R.id.meeting_navigation)
            // Reading value creates or reuses the view model at once, and only its
            // presentationActive flow is returned.
            return ViewModelLazy(
                CyveVelViewModel::class,
                { backStackEntry.viewModelStore },
                { viewModelFactory },
            )
                .value
                .presentationActive
        }

        fun getFragmentViewModel(fragment: WelroZoFragment): FeedbackDelegate {
            // Reading value here forces the back stack lookup and the view model creation
            // immediately.
            return lazyMeetingViewModel(fragment).value.feedbackDelegate
        }

        /**
         * Yields null when the fragment has no context or that context is destroyed, so callers
         * must skip image loading in that case.
         */
        fun getGlideRequestManager(fragment: WelroZoFragment) = if (fragment.context != null && !isContextDestroyed(fragment.context)) {
            Glide.with(fragment.requireContext())
        } else {
            null
        }

        fun lazyViewModelFragment(fragment: WelroZoFragment): kotlin.Lazy<WelroZoViewModel> {
            // Uses the same store and class as lazyMeetingViewModel, so both lazies resolve to one
            // shared instance.
            val backStackEntry = lazy { fragment.findNavController().getBackStackEntry(R.id.overview_navigation) }
            return fragment.createViewModelLazy(
                WelroZoViewModel::class,
                { backStackEntry.value.viewModelStore },
                { backStackEntry.value.defaultViewModelCreationExtras },
                { fragment.defaultViewModelProviderFactory },
            )
        }

        fun asHost(fragment: WelroZoFragment): ItemBinder = fragment
    }
}
