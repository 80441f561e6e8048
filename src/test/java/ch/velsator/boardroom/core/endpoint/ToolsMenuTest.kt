/*
 * Drives the internal tools popup of the main screen inside a Robolectric activity backed by a
 * ServerSession, and checks what each tool leaves behind. The local tools() helper reopens the
 * popup and reads its items, and choose() then picks one item from the latest popup. The steps run
 * in a fixed order. The minutes toggle, test notification and reset run first while the session's
 * endpoint is stored. The stored endpoint is then switched to PROD, so the test environment sheet
 * can be opened and can store a dynamic host, which also changes the endpoint.
 */
package ch.velsator.boardroom.core.endpoint

import android.app.NotificationManager
import android.content.Context
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import app.auth.status.AuthStatus
import app.navdrawer.FlowCoordinator
import app.settings.storage.AppSessionStore
import app.sheet.TextInputSheet
import ch.velsator.boardroom.R
import ch.velsator.boardroom.core.App
import ch.velsator.boardroom.feature.homeview.MainActivity
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppProcess
import testing.ServerSession
import testing.SignedInApp
import testing.SoftwareKeyStore
import testing.awaitThat
import testing.chooseFromMainMenu
import testing.chooseFromPopup
import testing.idle
import testing.views

/**
 * The tools menu of an internal user (main menu -> tools): its test environment sheet refuses a blank host and stores a
 * new one; test notification shows one, reset sends this device to the server, the minutes item toggles. App runs in a
 * sandbox of its own (the instrumented package only keeps it apart, as ComponentGalleryTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["ch.velsator.boardroom.core.endpoint"])
@LazyApplication(LazyLoad.ON)
class ToolsMenuTest {

    /**
     * Runs before every test in this class, so the test starts from what AppProcess.reset leaves
     * and not from an earlier test's state.
     */
    @Before
    fun newProcess() = AppProcess.reset()

    /**
     * The endpoint change is the last step because it rewrites the stored endpoint to
     * DYNAMIC_HOST, which every earlier step would otherwise run against.
     */
    @Test
    fun theToolsDoWhatTheySay(): Unit = ServerSession().use { session ->
        AppProcess.storeEndpoint(session, "<string name=\"setup_user_id\">u-alice</string><string name=\"setup_email\">alice@internal.example</string>")
        SoftwareKeyStore.use {
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                idle()
                SignedInApp.unlockAndSync(session)
                // Signed in, as after the set-up (the device is ready: reset sends it).
                runBlocking { (SignedInApp.graph("appSessionStoreProvider") as AppSessionStore).fetchData(AuthStatus.USER_LOGGED) }
                // The main flow must be shown, and the looper idled, before the main menu entry
                // for the tools can be chosen.
                activity.navigator.navigateToFlow(FlowCoordinator.Flow.MainFlow)
                idle()
                // The popup is not reused. Each call opens it again from the main menu and returns
                // its items, so a choice or a check is always preceded by a call to tools().
                fun tools(): List<MenuItem> {
                    activity.chooseFromMainMenu(R.id.select_endpoint)
                    val list = shadowOf(activity.application).latestPopupWindow!!.contentView.views().filterIsInstance<ListView>().first()
                    // Every adapter entry is cast to MenuItem. An empty adapter gives an empty
                    // list, and the single() calls on it then fail.
                    return (0 until list.adapter.count).map { list.adapter.getItem(it) as MenuItem }
                }
                fun choose(id: Int) = chooseFromPopup { (it as MenuItem).itemId == id }

                // The minutes item starts unchecked, and one choice flips it. single() also fails
                // if the item is missing or appears twice.
                assertFalse(tools().single { it.itemId == R.id.minutesToggleButton }.isChecked)
                choose(R.id.minutesToggleButton)
                assertEquals(true, tools().single { it.itemId == R.id.minutesToggleButton }.isChecked)
                tools(); choose(R.id.testNotificationButton)
                // The shadow of the application's NotificationManager records every posted
                // notification. awaitThat keeps checking until one appears.
                val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
                awaitThat("a test notification shows") { notifications.allNotifications.isNotEmpty() }

                tools(); choose(R.id.resetButton)
                // The reset is seen only through the server: some row of its devices table must
                // carry a non-null push_encryption_key.
                awaitThat("reset sends this device") { session.server.rows("devices").any { it["push_encryption_key"] != null } }

                // On another endpoint (PROD here) the test environment item is enabled: the current endpoint's item is not.
                val prefs = activity.getSharedPreferences("boardroom", Context.MODE_PRIVATE)
                // commit() writes synchronously, so the menu built by the next tools() call
                // already reads PROD.
                prefs.edit().putString("endpoint", Endpoint.PROD.name).commit()
                tools(); choose(R.id.testEnvironmentButton)
                // The cast fails if the choice did not add a sheet under this tag.
                val sheet = activity.supportFragmentManager.findFragmentByTag("add dynamic host") as TextInputSheet
                val views = sheet.requireDialog().window!!.decorView.views()
                val input = views.filterIsInstance<EditText>().single()
                // A single space counts as blank. The sheet then shows the error and stores
                // nothing.
                input.setText(" ")
                input.onEditorAction(EditorInfo.IME_ACTION_DONE)
                awaitThat("a blank host is refused") { views.filterIsInstance<TextInputLayout>().single().error == "can't be empty" }
                input.setText("https://host.example/")
                input.onEditorAction(EditorInfo.IME_ACTION_DONE)
                awaitThat("the new host is stored") { prefs.getString("dynamic_host", null) == "https://host.example/" }
                // Storing the host also switches the stored endpoint to DYNAMIC_HOST.
                assertEquals(Endpoint.DYNAMIC_HOST.name, prefs.getString("endpoint", null))
            }
        }
    }
}
