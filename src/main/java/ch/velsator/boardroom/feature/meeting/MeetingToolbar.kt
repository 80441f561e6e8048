package ch.velsator.boardroom.feature.meeting

import android.view.View

/**
 * The meeting toolbar as the document viewer drives it: the button its presentation menu
 * anchors to, the button's look while a presentation can be started or ended, and closing the
 * search.
 */
interface MeetingToolbar {
    val anchorView: View

    fun showStartPresentation()

    fun showEndPresentation()

    fun hideSearch()
}
