/*
 * Runs through the meeting list's tooltip types in a fixed order, asks the controller whether each
 * should display, and anchors the ones shown to drawer and toolbar views.
 */
package ch.velsator.boardroom.feature.meetinglist

import androidx.lifecycle.Lifecycle
import tooltip.TooltipController
import tooltip.TooltipController.TooltipType
import app.util.observeNonNull

internal class TooltipSequence(
    private val tooltips: TooltipController,
    private val fragment: MeetingListFragment
) {

    suspend fun showTooltips() {
        if (tooltips.shouldDisplay(TooltipType.TODAY)) {
            // The TODAY tooltip isn't shown here; the scroll listener shows it once scrolling
            // settles.
            fragment.binding.recyclerView.addOnScrollListener(fragment.todayButtonScrollListener)
        }
        // The trailing lambda adds an extra condition; isPreparednessMissingCheck returns a
        // function that is invoked immediately.
        if (tooltips.shouldDisplay(TooltipType.SYNC_REMINDER) { fragment.meetingListViewModel.isPreparednessMissingCheck()() }) {
            tooltips.show(TooltipType.SYNC_REMINDER, fragment.binding.drawerLayout, fragment.binding.toolbar.doneButton)
        }
        // At most one of the room-filter and sync-explanation tooltips is shown per call, and
        // filters take priority.
        if (tooltips.shouldDisplay(TooltipType.SELECTROOM_FILTERS) { fragment.shouldShowRoomFilters() }) {
            tooltips.show(TooltipType.SELECTROOM_FILTERS, fragment.binding.drawerLayout, fragment.binding.toolbar.toolbarContent.root)
        } else if (tooltips.shouldDisplay(TooltipType.SYNC_EXPLANATION)) {
            tooltips.show(TooltipType.SYNC_EXPLANATION, fragment.binding.drawerLayout, fragment.binding.toolbar.doneButton)
        }
        if (tooltips.shouldDisplay(TooltipType.SELECTROOM_REMOVE_FILTER)) {
            val combinedState = fragment.viewModel.screenState
            // Keeps observing until a group is selected.
            fragment.viewLifecycleOwner.observeNonNull(combinedState) { state ->
                if (state.isGroupSelected) {
                    // Only shown once, so stop listening before posting the tooltip
                    combinedState.removeObservers(fragment.viewLifecycleOwner)
                    // The tooltip is deferred to a later pass, so the fragment is checked again
                    // for the resumed state before it is shown.
                    fragment.binding.drawerLayout.post {
                        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            tooltips.show(TooltipType.SELECTROOM_REMOVE_FILTER, fragment.binding.drawerLayout, fragment.binding.toolbar.cancelButton)
                        }
                    }
                }
            }
        }
    }
}
