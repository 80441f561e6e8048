/*
 * Shows the TODAY tooltip, anchored to the fragment's button, when list scrolling comes to rest
 * while the today button is visible.
 */
package ch.velsator.boardroom.feature.meetinglist

import androidx.recyclerview.widget.RecyclerView
import tooltip.TooltipController.TooltipType

class TodayButtonScrollListener(
    private val fragment: MeetingListFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Comparing against true treats a null visibility value as hidden.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.todayButtonVisible.value == true) {
            fragment.tooltipController.show(
                    TooltipType.TODAY,
                    fragment.binding.drawerLayout,
                    fragment.binding.button
            ) {
                // Detaches this listener from the list when the controller runs this callback.
                fragment.binding.recyclerView.removeOnScrollListener(this)
            }
        }
    }
}
