/*
 * Wraps the fragment's shouldDrawOutline check as a function value; the fragment alone decides
 * each answer.
 */
package ch.velsator.boardroom.feature.meetinglist

internal class OutlinePredicate(
    private val fragment: MeetingListFragment
) : (List<OutlineItem>) -> Boolean {
    private fun checkShouldDrawOutline(items: List<OutlineItem>) = fragment.shouldDrawOutline(items)

    override fun invoke(items: List<OutlineItem>): Boolean = checkShouldDrawOutline(items)
}
