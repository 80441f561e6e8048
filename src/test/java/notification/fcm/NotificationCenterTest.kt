/*
 * Builds the push chain by hand over one preferences file and a ServerSession. The chain is a
 * DataCipher whose key store keeps nothing, NotificationCrypto over that cipher, and a
 * NetworkMonitor. A DeviceInfoSender is gated by a ReadinessFlow over the network state, the
 * session store and the auth state. The test sends a push token before sign-in and sees no device
 * on the server. It then marks the user logged in and waits for the device row holding the token,
 * the encryption version and the public key. Finally it seals a payload for the registered key and
 * has NotificationCenter open and show it.
 */
package notification.fcm

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.auth.ReadinessFlow
import app.auth.api.AuthApi
import app.auth.status.AuthStatus
import app.auth2.AuthStateManager
import app.crypto.NotificationCrypto
import app.crypto.NotificationKeyStore
import app.crypto2.DataCipher
import app.crypto2.CipherCryptor
import app.devicesetup.DeviceInfoSender
import app.encryption.SecureStorage
import app.network.NetworkMonitor
import app.schedulers.DefaultSchedulerProvider
import app.crypto2.CipherFactory
import app.security.KeyManager
import app.security.MdkStorage
import app.settings.storage.AppSessionStore
import app.settings.storage.EndpointStore
import app.settings.storage.SetupStore
import app.system.SystemInformation
import ch.velsator.boardroom.feature.notification.models.NotificationCodec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import testing.ServerSession
import testing.SoftwareKeyStore

/**
 * Push notifications: once signed in, the device registers its push token and the public half of
 * its notification key; a message sealed for that key is opened and shown.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper in turns with 5 ms sleeps until done returns true or millis have
     * passed. With the default done it always waits the full time. It never fails on timeout;
     * callers assert afterwards.
     */
    private fun idleFor(millis: Long, done: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets work off the main thread make progress between idles.
            Thread.sleep(5)
        }
    }

    @Test
    fun deviceRegistersItsPushKeyWhenSignedInAndASealedMessageIsShown() = SoftwareKeyStore.use {
        ServerSession().use { session ->
            val prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE)
            val sessions = AppSessionStore(prefs, EndpointStore(prefs))
            // As the graph builds them: the cipher, the key store over the preferences, the sender's readiness.
            val cipher = DataCipher(KeyManager(MdkStorage(), sessions, object : SecureStorage {
                // store discards and load always returns null, so nothing KeyManager stores
                // through this outlives the call.
                override suspend fun store(str: String, bArr: ByteArray) = Unit
                override suspend fun load(str: String): ByteArray? = null
            }, CipherFactory()), CipherCryptor(CipherFactory()))
            val crypto = NotificationCrypto(cipher, NotificationKeyStore(prefs, cipher))
            val dispatchers = DefaultSchedulerProvider.INSTANCE
            val network = NetworkMonitor(context.getSystemService(ConnectivityManager::class.java)!!, dispatchers)
            // The same sessions store feeds both ReadinessFlow and AuthStateManager, so changing
            // it below is visible to the sender's readiness.
            val sender = DeviceInfoSender(SystemInformation(context), session.retrofit.create(AuthApi::class.java), crypto,
                ReadinessFlow(network.getState(), sessions, AuthStateManager(SetupStore(prefs), sessions)), dispatchers)
            val center = NotificationCenter(context, sender, crypto, NotificationCodec(session.moshi), DateTimeFormatter.ofPattern("dd.MM.yyyy"),
                DateTimeFormatter.ofPattern("HH:mm"), DateTimeFormatter.ofPattern("dd.MM.yyyy"), Clock.fixed(Instant.EPOCH, ZoneId.of("Europe/Zurich")),
                context.resources)
            // singleOrNull gives null when the server has no device row, and also when it has more
            // than one.
            fun device() = session.server.rows("devices").singleOrNull()

            // A new token (NotificationService.onNewToken) before sign-in waits: nothing reaches the server.
            sender.sendDeviceInfo("fcm-token-1")
            // The wait only gives a send that came too early the chance to reach the server before
            // the null check.
            idleFor(300)
            assertNull(device())

            // This moves the shared session store to USER_LOGGED, and the sender then delivers the
            // token it held back.
            runBlocking { sessions.fetchData(AuthStatus.USER_LOGGED) }
            // Waits at most 5 s, stopping as soon as a device row exists.
            idleFor(5_000) { device() != null }
            val registered = device()!!
            assertEquals("fcm-token-1", registered["push_token"])
            assertEquals("SHRP_ECC_AES_V1", registered["push_encryption_version"])
            // The key sent must be the PEM of crypto's own public key.
            assertEquals(crypto.getPublicKeyPem(), registered["push_encryption_key"])

            // The server seals a message for the registered key; the device opens it with its own and shows it.
            val sealed = crypto.encrypt("""{"link":"https://example.org/m/1","room_name":"Board","meeting_name":"Q3 review",
                "meeting_start":"2026-03-02T08:00:00Z","meeting_end":"2026-03-02T10:30:00Z","body":"Ben mentioned you",
                "agenda_item_name":"Finance","comment":"see page 2","mentions":[]}""", registered["push_encryption_key"] as String)
            // The payload was sealed with the PEM the server stored rather than one read from
            // crypto, so opening it shows the registered key matches the device's key.
            center.onNotificationReceived("comment_mentioned", sealed)
            // The notification is read with no idling after the call, so it must be posted within
            // onNotificationReceived. single() requires exactly one notification.
            val shown = shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
            assertEquals("Q3 review", shadowOf(shown).contentTitle)
            assertEquals("COMMENT_CHANNEL", shown.channelId)
        }
    }
}
