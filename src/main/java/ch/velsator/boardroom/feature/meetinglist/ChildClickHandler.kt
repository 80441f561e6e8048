/*
 * Click callback that clears the fragment's filters when a close button sitting inside a row of
 * the drawer list is clicked.
 */
package ch.velsator.boardroom.feature.meetinglist

import android.view.View
import ui.binding.MainDrawerBinding
import ch.velsator.boardroom.R

internal class ChildClickHandler(
    private val binding: MainDrawerBinding,
    private val fragment: MeetingListFragment
) : (View) -> Unit {
    private fun onChildClick(view: View) {
        if (view.id == R.id.close_button) {
            // Returns null for views outside this list's rows, and then the filters are left as
            // they are.
            binding.recyclerView.findContainingViewHolder(view)
                    ?.also { fragment.clearFilters() }
        }
    }

    override fun invoke(view: View) = onChildClick(view)
}
