/*
 * Opens the signed-in app on r-board with an extra sync step. That step syncs the private library
 * and then marks p-alice-notes modified in the app's own database, so the app holds an unsynced
 * private change. Choosing log out from the main menu must reach the logoutConfirmation
 * destination. Pressing the dialog's positive button must then restart the app, seen as the next
 * started activity being ProcessPhoenix's PhoenixActivity.
 */
package app.main

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.library.labels.filterselection.syncPrivateLibrary
import ch.velsator.boardroom.repository.room.MainDatabase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.awaitThat
import testing.idle
import testing.chooseFromMainMenu

/** Log out from the main menu with a private document changed here and not yet synced: the app asks first, and Log out wipes it and restarts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LazyApplication(LazyLoad.ON)
class LogoutTest {

    @Before
    fun newProcess() = AppProcess.reset()

    @Test
    fun logOutWithUnsyncedChangesAsksThenWipes(): Unit = ServerSession().use { session ->
        val unsynced = {
            syncPrivateLibrary(session)
            @Suppress("UNCHECKED_CAST")
            runBlocking { (SignedInApp.graph("databaseProvider") as Deferred<MainDatabase>).await().folderDao().markDocumentModified("p-alice-notes") }
        }
        SignedInApp.open(session, room = "r-board", extraSync = unsynced) { activity ->
            val nav = activity.findNavController(R.id.mainNavFragmentContainer)
            val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavFragmentContainer)!!.childFragmentManager
            activity.chooseFromMainMenu(R.id.select_logout)
            awaitThat("the confirmation shows") { nav.currentDestination!!.id == R.id.logoutConfirmation }

            // The confirmation is taken as the last fragment in the nav host's child manager, and
            // the cast throws unless it is a DialogFragment showing an AlertDialog.
            val dialog = (host.fragments.last() as DialogFragment).dialog as AlertDialog
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // peekNextStartedActivity only looks at the recorded start; nextStartedActivity below
            // then takes it.
            awaitThat("the app restarts after the wipe") { shadowOf(activity.application).peekNextStartedActivity() != null }
            assertEquals("com.jakewharton.processphoenix.PhoenixActivity", shadowOf(activity.application).nextStartedActivity.component!!.className)
        }
    }
}
