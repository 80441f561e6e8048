package app.dialog.action

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.sync5.SyncViewModel
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.core.functional.Event
import ch.velsator.boardroom.feature.homeview.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SoftwareKeyStore
import testing.idle

/**
 * The app's dialogs as a failure raises them: a lost connection reaches the activity's SyncViewModel, its dialog action
 * goes through DialogActionDispatcher to CommonDialogs, the no-connection dialog shows, and its button retries the
 * failed call. App runs in a sandbox of its own (the instrumented package only keeps it apart, as OpenMeetingTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["app.dialog.action"])
@LazyApplication(LazyLoad.ON)
class NoConnectionDialogTest {

    @Test
    fun aLostConnectionShowsItsDialogAndItsButtonRetries(): Unit = ServerSession().use { session ->
        AppProcess.storeEndpoint(session)
        SoftwareKeyStore.use {
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                idle()
                var retried = false
                ViewModelProvider(activity)[SyncViewModel::class.java].handleErrors(Event(listOf(Failure.NetworkConnection { retried = true })))
                idle()

                val dialog = (activity.supportFragmentManager.findFragmentByTag("no_connection_dialog_tag") as DialogFragment).dialog as AlertDialog
                assertEquals(activity.getString(R.string.common_no_connection_dialog_text), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                idle()
                assertTrue(retried)
            }
        }
    }
}
