package app.fragment.errors

import androidx.fragment.app.Fragment

/**
 * Exception thrown when a fragment is nested within the view of a parent fragment through one of
 * its containers without using the parent's child fragment manager.
 */
class WrongParentFragmentException(
        fragment: Fragment,
        private val expectedParentFragment: Fragment,
        private val containerId: Int
) : FragmentAwareException(
        fragment = fragment,
        message = "Attempting to nest fragment $fragment within the view of parent fragment $expectedParentFragment via container with ID $containerId without using parent's childFragmentManager"
)
