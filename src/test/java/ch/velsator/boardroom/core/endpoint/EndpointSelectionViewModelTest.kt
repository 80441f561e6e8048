/*
 * Builds EndpointSelectionViewModel from stores that all share one "tools" preferences file, then
 * drives its popup menu in a themed activity. The endpoint starts at DYNAMIC_HOST and a setup
 * email is registered, so the view model's state is true and the test-environment item shows as
 * checked and disabled. Clicking menu items changes what the same stores read back: choosing
 * production switches the endpoint and emits a kill-app request, the minutes item turns on a
 * feature toggle, and the notification item posts one notification through NotificationCenter. The
 * test-environment item opens a sheet that refuses a blank address and stores a full one,
 * switching back to DYNAMIC_HOST with a second kill-app request.
 */
package ch.velsator.boardroom.core.endpoint

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.auth.ReadinessFlow
import app.auth2.AuthStateManager
import app.crypto.NotificationCrypto
import app.crypto.NotificationKeyStore
import app.crypto2.CipherCryptor
import app.crypto2.CipherFactory
import app.crypto2.DataCipher
import app.devicesetup.DeviceInfoSender
import app.encryption.SecureStorage
import app.featuretoggles.FeatureToggle
import app.schedulers.DefaultSchedulerProvider
import app.security.AppWiper
import app.security.KeyManager
import app.security.MdkStorage
import app.session.SessionManager
import app.settings.storage.AppSessionStore
import app.settings.storage.DynamicHostStore
import app.settings.storage.EndpointStore
import app.settings.storage.FeatureToggleStore
import app.settings.storage.SetupStore
import app.state2.EndpointScopedPrefs
import app.state2.FlowStateStore
import app.network.auth.JsonAdapters
import app.system.SystemInformation
import activity.CurrentActivityProvider
import androidx.appcompat.view.menu.MenuItemImpl
import ch.velsator.boardroom.R
import com.google.android.material.textfield.TextInputLayout
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.feature.notification.models.NotificationCodec
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import notification.fcm.NotificationCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Clock
import org.threeten.bp.format.DateTimeFormatter
import setup.InternalUserChecker
import testing.ServerSession
import testing.SoftwareKeyStore
import testing.unused
import ui.UiStateHandler

/**
 * The tools menu that internal users open from the main menu: the server in use is marked, choosing
 * another stores it and asks for a restart, the minutes toggle is stored, a test notification is shown.
 */
@RunWith(RobolectricTestRunner::class)
class EndpointSelectionViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun toolsMenuSwitchesTheServerTogglesMinutesAndSendsATestNotification() = SoftwareKeyStore.use {
        // Every store uses this one preferences file, so what the view model writes is what the
        // test's own stores read.
        val prefs = context.getSharedPreferences("tools", Context.MODE_PRIVATE)
        // DYNAMIC_HOST is the starting endpoint, which the menu shows as the test-environment
        // item.
        val endpoints = EndpointStore(prefs).apply { setEndpoint(Endpoint.DYNAMIC_HOST) }
        val sessions = AppSessionStore(prefs, endpoints)
        val setup = SetupStore(prefs)
        runBlocking { setup.register("ops@Internal.example") }
        val dispatchers = DefaultSchedulerProvider.INSTANCE
        // The secure storage given to KeyManager keeps nothing and loads null for every key.
        val cipher = DataCipher(KeyManager(MdkStorage(), sessions, object : SecureStorage {
            override suspend fun store(str: String, bArr: ByteArray) = Unit
            override suspend fun load(str: String): ByteArray? = null
        }, CipherFactory()), CipherCryptor(CipherFactory()))
        val crypto = NotificationCrypto(cipher, NotificationKeyStore(prefs, cipher))
        val sender = DeviceInfoSender(SystemInformation(context), unused(), crypto,
            ReadinessFlow(emptyFlow(), sessions, AuthStateManager(setup, sessions)), dispatchers)
        val codec = NotificationCodec(ServerSession.appMoshi())
        val date = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val center = NotificationCenter(context, sender, crypto, codec, date, DateTimeFormatter.ofPattern("HH:mm"), date,
            Clock.systemDefaultZone(), context.resources)
        val toggles = FeatureToggleStore(prefs, endpoints)
        val viewModel = EndpointSelectionViewModel(endpoints, InternalUserChecker(setup), sender, DynamicHostStore(prefs),
            CurrentActivityProvider(context), UiStateHandler(FlowStateStore(EndpointScopedPrefs(prefs, endpoints),
                JsonAdapters().stringMapAdapter(ServerSession.appMoshi()))),
            AppWiper(context, prefs, prefs, SessionManager(MdkStorage(), dispatchers)), center, codec, crypto, toggles)
        // Idling runs the main-looper work that sets the state before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The main menu offers the tools only to internal users.
        assertEquals(true, viewModel.state.value)

        // The main menu's anchor lies in a screen of the app's themed activity.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // A plain view set as the activity's content serves as the popup's anchor.
        val anchor = View(activity).also { activity.setContentView(it) }
        viewModel.inflate(anchor)
        // Robolectric keeps the last popup shown, whose content is the menu's ListView.
        var list = shadowOf(context).latestPopupWindow.contentView as ListView
        // Returns the adapter position of the menu item with that id; first throws if no item has
        // it.
        fun item(id: Int) = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItemImpl).itemId == id }
        // Performs the list's item click at that position, as a tap on the row would.
        fun click(id: Int) = item(id).let { list.performItemClick(list, it, list.adapter.getItemId(it)) }
        val current = list.adapter.getItem(item(R.id.testEnvironmentButton)) as MenuItemImpl
        assertTrue(current.isChecked)
        // The endpoint in use is checked and cannot be chosen again.
        assertFalse(current.isEnabled)

        click(R.id.prodBuildButton)
        assertEquals(Endpoint.PROD, endpoints.getEndpoint())
        // The view model asks for a restart through its event stream; the first event is awaited
        // for at most 2 seconds.
        assertEquals(Failure.RequestKillAppFailure, runBlocking { withTimeout(2_000) { viewModel.getEvents().first() } }.getValue())

        click(R.id.minutesToggleButton)
        assertTrue(toggles.isToggleEnabled(FeatureToggle.MINUTES))

        click(R.id.testNotificationButton)
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Exactly one notification is posted, and its title is "meetingName".
        assertEquals("meetingName", shadowOf(shown).contentTitle)

        // "Test environment" asks for the server's address in a text sheet: a blank one is refused there,
        // a given one is stored with the endpoint, and a restart is asked for.
        viewModel.inflate(anchor)
        // Inflating again shows a new popup, so its list is read afresh.
        list = shadowOf(context).latestPopupWindow.contentView as ListView
        click(R.id.testEnvironmentButton)
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by its fragment tag once the main looper has run the transaction.
        val sheet = activity.supportFragmentManager.findFragmentByTag("add dynamic host")!!.requireView()
        // Taps the sheet's action, then idles the main looper for up to 2 seconds until the
        // condition holds.
        fun save(until: () -> Boolean) {
            sheet.requireViewById<View>(R.id.action).performClick()
            val end = System.currentTimeMillis() + 2_000
            while (!until() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        }
        val field = sheet.requireViewById<TextInputLayout>(R.id.layout)
        assertEquals("please provide full url", field.hint)
        save { field.error != null }
        // A blank field is refused with this error, and the endpoint stays PROD from the earlier
        // click.
        assertEquals("can't be empty", field.error)
        sheet.requireViewById<EditText>(R.id.textInput).setText("https://localhost:8443/")
        // Since the endpoint is PROD, waiting for DYNAMIC_HOST waits for exactly this save.
        save { endpoints.getEndpoint() == Endpoint.DYNAMIC_HOST }
        assertEquals("https://localhost:8443/", DynamicHostStore(prefs).getAddress())
        assertEquals(Endpoint.DYNAMIC_HOST, endpoints.getEndpoint())
        // Switching the endpoint asks for a restart again, as the production choice did.
        assertEquals(Failure.RequestKillAppFailure, runBlocking { withTimeout(2_000) { viewModel.getEvents().first() } }.getValue())
    }
}
