/*
 * Opens the signed-in app on its default flow and checks that a tooltip view becomes shown in the
 * window's view tree with readable text.
 */
package ch.velsator.boardroom.feature.meetinglist

import ch.velsator.boardroom.core.App
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.texts
import testing.views
import tooltip.TooltipView

/** The meeting list's first tooltip (TooltipSequence), anchored on a toolbar button inside the drawer layout, shows over the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyLoad.ON)
class MeetingListTooltipTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun theFirstTooltipShowsOverTheMeetingList(): Unit = ServerSession().use { session ->
        SignedInApp.open(session) { activity ->
            awaitThat("a tooltip shows") { activity.window.decorView.views().any { it is TooltipView && it.isShown } }
            // isShown requires the view and all its ancestors to be visible, so a tooltip hidden
            // inside the drawer does not count.
            val tooltip = activity.window.decorView.views().first { it is TooltipView && it.isShown }
            // Any text with a letter passes, so an empty or symbol-only tooltip fails and prints
            // its texts.
            assertTrue("the tooltip says something: ${tooltip.texts()}", tooltip.texts().any { text -> text.any(Char::isLetter) })
        }
    }
}
