/*
 * Wraps the fragment's shouldDrawUpdatedIndicator check as a function value that takes a view
 * holder; the fragment alone decides whether that holder gets the updated indicator.
 */
package ch.velsator.boardroom.feature.meetinglist

import androidx.recyclerview.widget.RecyclerView

internal class UpdatedIndicatorPredicate(
    private val fragment: MeetingListFragment
) : (RecyclerView.ViewHolder) -> Boolean {
    private fun checkShouldDrawUpdatedIndicator(holder: RecyclerView.ViewHolder) =
            fragment.shouldDrawUpdatedIndicator(holder)

    override fun invoke(holder: RecyclerView.ViewHolder): Boolean =
            checkShouldDrawUpdatedIndicator(holder)
}
