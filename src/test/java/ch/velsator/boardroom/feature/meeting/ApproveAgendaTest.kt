package ch.velsator.boardroom.feature.meeting

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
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
import testing.idle
import testing.texts
import testing.views
import welrozo.WelroZoFragment

/**
 * A meeting whose agenda the attendees are asked to approve: the overview's approval row sends the approval to the
 * server, stores it with the meeting, and goes. In a sandbox of its own (App sets up process-wide libraries once): the
 * instrumented package, which names no class, keeps it apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.feature.meeting.approval"])
@LazyApplication(LazyLoad.ON)
class ApproveAgendaTest {

    @Test
    fun theApprovalRowApprovesTheAgenda() = ServerSession().use { session ->
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-q3")) { activity ->
            val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment
            val list = meeting.childFragmentManager.fragments.single { it is WelroZoFragment }.requireView().findViewById<RecyclerView>(R.id.recycler)!!
            // Each row's texts read while it is scrolled to: a holder scrolled past is rebound to a later row of its type.
            val approval = { (0 until list.adapter!!.itemCount).filter { "Cast your vote for this meeting" in list.row(it)?.texts().orEmpty() } }
            awaitThat("the overview shows the approval row") { approval().isNotEmpty() }

            list.row(approval().single())!!.views().filterIsInstance<Button>().first { it.text == "Vote" }.performClick()
            awaitThat("the server records the approval") { session.server.rows("approvals").isNotEmpty() }
            assertEquals(true, session.server.rows("approvals").single()["is_approved"])
            awaitThat("the approved agenda's row goes") { approval().isEmpty() }
            idle()
        }
    }

    private fun RecyclerView.row(position: Int): View? = scrollToPosition(position).also { idle() }.let { findViewHolderForAdapterPosition(position)?.itemView }
}
