/*
 * The test opens the signed-in app on meeting e-q3, finds the overview's list through the
 * navigation host's primary fragment, and waits with awaitThat for a vote row. It clicks through
 * to VotingFragment, checks the NavController's destination, picks yes, submits, and polls the
 * fake server's votes table until the vote arrives. It then polls the list until a vote row
 * reports the vote.
 */
package welrozo

import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import ch.velsator.boardroom.feature.ralveren.VotingFragment
import com.google.android.material.button.MaterialButton
import cybevel.VoteItemViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.holders
import testing.idle
import testing.texts
import testing.views

/**
 * The meeting overview's vote rows: only the agenda item open to votes has one; its button opens the item's voting,
 * the vote cast there reaches the server, and back on the overview the row shows the vote and the results follow.
 * In a sandbox of its own (App sets up process-wide libraries once).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["welrozo.voterow"])
@LazyApplication(LazyLoad.ON)
class VoteRowTest {

    @Test
    fun theVoteRowOpensTheVotingAndShowsTheVote() = ServerSession().use { session ->
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-q3")) { activity ->
            val list = {
                val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                    .childFragmentManager.primaryNavigationFragment as MeetingFragment
                meeting.childFragmentManager.fragments.single { it is WelroZoFragment }.requireView().findViewById<RecyclerView>(R.id.recycler)!!
            }
            // Recomputed on each call, like list, which looks the fragments up again because
            // navigation replaces them; repeated holders are dropped and those without an agenda
            // item id left out.
            val voteRows = { list().holders().distinct().filterIsInstance<VoteItemViewHolder>().filter { it.agendaItemId != null } }
            awaitThat("the overview shows a vote row") { voteRows().isNotEmpty() }
            assertEquals(listOf("t-q3-3"), voteRows().map { it.agendaItemId })
            assertEquals(true, "Vote pending" in voteRows().single().itemView.texts())

            // The row's first visible button is taken, since the row can hold hidden buttons.
            voteRows().single().itemView.views().filterIsInstance<MaterialButton>().first { it.visibility == View.VISIBLE }.performClick()
            idle()
            val nav = activity.findNavController(R.id.mainNavFragmentContainer)
            assertEquals(R.id.navigation_voting, nav.currentDestination!!.id)
            val voting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as VotingFragment
            voting.requireView().findViewById<View>(R.id.option_yes)!!.performClick()
            // The single button in the action area submits the choice made on option_yes.
            voting.requireView().findViewById<View>(R.id.voting_action)!!.views().filterIsInstance<MaterialButton>().single().performClick()
            awaitThat("the vote is recorded") { session.server.rows("votes").isNotEmpty() }
            // Exactly one vote must be stored, with topic_id t-q3-3 and decision 2.
            assertEquals(listOf("t-q3-3", 2), session.server.rows("votes").single().let { listOf(it["topic_id"], it["decision"]) })

            awaitThat("the overview's vote row shows the vote") {
                // Any exception while reading the list counts as not yet, so awaitThat keeps
                // polling.
                runCatching { voteRows().any { "Voted for" in it.itemView.texts().joinToString() } }.getOrDefault(false)
            }
            idle()
        }
    }
}
