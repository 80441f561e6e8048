/*
 * Drives the agenda drawer's feedback switch in a Robolectric app signed in against a
 * ServerSession. settle() runs the drawer open, the switch is found among the list's
 * FeedbackSwitchHolder rows, and each click is checked against the server's surveys rows.
 */
package agenda

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.factories.FeedbackSwitchHolder
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.feature.meeting.MeetingFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.holders
import testing.idle
import testing.lists
import testing.views
import java.time.Duration

/**
 * The meeting's editor (Alice) switches the meeting's feedback survey on in the agenda drawer: the survey is at the
 * server with her as its lead; switched off and the deactivation confirmed, it is gone. In a sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["agenda.feedback"])
@LazyApplication(LazyLoad.ON)
class FeedbackSwitchTest {

    @Test
    fun theEditorSwitchesTheSurveyOnAndOff() = ServerSession().use { session ->
        SignedInApp.open(session, FlowCoordinator.Flow.CyveVel("e-q3")) { activity ->
            val meeting = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!
                .childFragmentManager.primaryNavigationFragment as MeetingFragment
            // Back opens the agenda drawer here, and settle() runs its slide to the end before the
            // list is looked up.
            activity.onBackPressedDispatcher.onBackPressed()
            settle(activity)
            val list = meeting.childFragmentManager.fragments.single { it is AgendaFragment }.requireView().lists().single()
            // This is a lambda rather than a value, so each check finds the switch of the row
            // bound at that moment; it returns null while no FeedbackSwitchHolder is bound.
            val switch = { list.holders().filterIsInstance<FeedbackSwitchHolder>().singleOrNull()?.itemView?.views()?.filterIsInstance<SwitchMaterial>()?.single() }
            awaitThat("the drawer shows the feedback switch, off") { switch()?.isShown == true && !switch()!!.isChecked }

            switch()!!.performClick()
            // The click reaches the server later, so the test polls instead of asserting at once.
            awaitThat("the survey is at the server") { session.server.rows("surveys").isNotEmpty() }
            // Exactly one survey exists, for this meeting and with the signed-in editor's member
            // id as its lead.
            assertEquals(listOf("e-q3" to "m-alice-board"), session.server.rows("surveys").map { it["meeting"] to it["meeting_lead"] })
            awaitThat("the switch is on") { switch()!!.isChecked && switch()!!.isEnabled }

            // The second click does not switch the survey off at once; it asks for confirmation,
            // and the dialog fragment is looked up only after idle().
            switch()!!.performClick()
            idle()
            val dialog = (activity.supportFragmentManager.findFragmentByTag("feedback_deactivation") as DialogFragment).dialog as AlertDialog
            // The positive button confirms the deactivation, and only then does the survey leave
            // the server.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            awaitThat("the survey is gone from the server") { session.server.rows("surveys").isEmpty() }
            awaitThat("the switch is off") { !switch()!!.isChecked && switch()!!.isEnabled }
        }
    }

    /** The drawer's slide run to its end: the window drawn (a drawer moves as it is drawn) while the clock goes on. */
    private fun settle(activity: MainActivity) = repeat(10) {
        // Ten steps of 100 ms advance the main looper's clock by one second in all, and the window
        // is drawn after each step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity.window.decorView.let { window ->
            Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        }
    }
}
