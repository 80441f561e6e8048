/*
 * Runs MainActivity under Robolectric with the real App and follows the navigation destinations
 * its deep-link handling passes through. The first test calls awaitReady and showItemNotFoundError
 * directly. It follows the nav controller from the progress dialog to the failure dialog and,
 * after the negative button, back to where it started. The second test launches the activity with
 * a VIEW intent aimed at the session's server. It counts how often the progress dialog is entered
 * while the app is unlocked, synced and its session started.
 */
package ch.velsator.boardroom.feature.deeplink

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.session.SessionManager
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.SoftwareKeyStore
import testing.idle
import testing.refreshableSignIn

/** MainActivity as the deep links' view: the progress dialog while a link waits, and the failure in its place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyLoad.ON)
class DeeplinkDialogsTest {

    /** A new process, as in AppStartTest: App initializes WorkManager and the time-zone rules itself. */
    @Before
    fun newProcess() {
        // Runs before each test, so neither test sees the other's process-wide state.
        AppProcess.reset()
    }

    @Test
    fun aLinkToAnItemThatCantBeHadShowsTheFailureInPlaceOfTheProgress() = ServerSession().use { session ->
        AppProcess.storeEndpoint(session)

        // The activity is built inside SoftwareKeyStore.use, and use closes the controller when
        // the block ends.
        SoftwareKeyStore.use { Robolectric.buildActivity(MainActivity::class.java).setup() }.use { controller ->
            val activity = controller.get()
            val nav = activity.findNavController(R.id.mainNavFragmentContainer)
            shadowOf(Looper.getMainLooper()).idle()
            // The destination reached once setup has idled is remembered, because dismissing the
            // failure dialog must return exactly there.
            val before = nav.currentDestination!!.id

            // awaitReady is launched and not awaited; idling the main looper lets it run far
            // enough to navigate to the progress dialog.
            activity.lifecycleScope.launch { activity.awaitReady() }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.deeplinkDialogFragment, nav.currentDestination!!.id)

            // The failure takes the progress dialog's place rather than stacking above it: after
            // the negative button the destination is before again, not the progress dialog.
            activity.lifecycleScope.launch { activity.showItemNotFoundError(ItemNotFoundError.NO_ACCESS_TO_MEETING) }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.failedDeeplinkDialogFragment, nav.currentDestination!!.id)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(before, nav.currentDestination!!.id)
        }
    }

    @Test
    fun aLinkThatLaunchesTheAppIsOpenedOnce() = ServerSession().use { session ->
        SignedInApp.storeSettings(session)
        // For example, the link is the server's base URL followed by open/event/e-q3 with room_id
        // r-board.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${session.server.baseUrl()}open/event/e-q3?room_id=r-board"))

        SoftwareKeyStore.use {
            Robolectric.buildActivity(MainActivity::class.java, link).setup().use { controller ->
                val activity = controller.get()
                idle()
                // Collects every destination entered from here on, so a repeated entry of the
                // progress dialog is counted.
                val shown = mutableListOf<Int>()
                activity.findNavController(R.id.mainNavFragmentContainer).addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
                // The link waits for the unlocked app: signed in, unlocked and synced, then the session started.
                SignedInApp.unlockAndSync(session)
                refreshableSignIn(session)
                (SignedInApp.graph("sessionManagerProvider") as SessionManager).markSessionStarted()
                // Idled twice, so work queued during the first pass also runs before counting; a
                // second opening of the link would show as a count of 2.
                idle()
                idle()
                // The failure message is the whole list, which shows the order in which the
                // destinations were entered.
                assertEquals(shown.toString(), 1, shown.count { it == R.id.deeplinkDialogFragment })
            }
        }
    }
}
