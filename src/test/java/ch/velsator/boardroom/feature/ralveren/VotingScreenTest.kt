package ch.velsator.boardroom.feature.ralveren

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.deeplink.DeeplinkRepository
import app.deeplink3.AgendaItemDeeplink
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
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
import testing.idle
import testing.texts
import testing.views

/**
 * A vote through the voting screen: the vote request's link (as its notification opens it, once the sync has brought
 * the item) shows the agenda item's voting above the meeting; Yes and Vote record the vote with the server and lead
 * back to the meeting.
 * App sets up process-wide libraries once: a sandbox and a process of its own (as CommentsScreenTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.ralveren"])
@LazyApplication(LazyLoad.ON)
class VotingScreenTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun aVoteCastOnTheVotingScreenReachesTheServer() = ServerSession().use { session ->
        SignedInApp.open(session) { activity ->
            val link = Uri.parse("${session.server.baseUrl()}open/agenda_item/t-q3-3?event_id=e-q3&room_id=r-board&notification_id=vote_requested")
            val stored = SignedInApp.graph("overviewRepositoryProvider") as DeeplinkRepository
            activity.lifecycleScope.launch { AgendaItemDeeplink(stored).navigate(activity, link) }
            idle()

            val nav = activity.findNavController(R.id.mainNavFragmentContainer)
            assertEquals(R.id.navigation_voting, nav.currentDestination!!.id)
            val voting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as VotingFragment
            assertTrue(voting.requireView().texts().toString(), "Appointment of the new CFO" in voting.requireView().texts())

            voting.requireView().findViewById<View>(R.id.option_yes)!!.performClick()
            voting.requireView().findViewById<View>(R.id.voting_action)!!.views().filterIsInstance<MaterialButton>().single().performClick()
            awaitThat("the vote is recorded") { session.server.rows("votes").isNotEmpty() }
            val vote = session.server.rows("votes").single()
            assertEquals(listOf("t-q3-3", "m-alice-board", 2), listOf(vote["topic_id"], vote["member_id"], vote["decision"]))
            awaitThat("the screen leads back to the meeting") { nav.currentDestination!!.id == R.id.navigation_meetings }
        }
    }
}
