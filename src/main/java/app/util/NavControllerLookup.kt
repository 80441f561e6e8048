/*
 * Looks up the back-stack entry for navHostId in the fragment's NavController on each call; it
 * throws if that entry is absent.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavControllerLookup(
    private val fragment: Fragment,
    private val navHostId: Int
) : () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navHostId)
}
