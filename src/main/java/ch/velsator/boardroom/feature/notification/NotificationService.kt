/*
 * Receives Firebase Cloud Messaging events once Dagger has filled the injected fields in onCreate.
 * An incoming message passes its notification_type and body data values to NotificationCenter. A
 * refreshed registration token is passed on to DeviceInfoSender.
 */
package ch.velsator.boardroom.feature.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import app.devicesetup.DeviceInfoSender
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import notification.fcm.NotificationCenter
import app.system.SystemInformation
import timber.log.Timber
import app.util2.NullSafe

class NotificationService : FirebaseMessagingService(), CoroutineScope {
    @Inject
    lateinit var deviceInfo: DeviceInfoSender

    @Inject
    lateinit var analyticsTracker: SystemInformation

    @Inject
    lateinit var notificationCenter: NotificationCenter

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    override fun onCreate() {
        super.onCreate()
        // The lateinit fields throw if read before this injection runs, so it has to stay in
        // onCreate.
        AndroidInjection.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val messageReceived = NullSafe.letTwoNonNull(
            remoteMessage.data["notification_type"],
            remoteMessage.data["body"]
        ) { type, body ->
            notificationCenter.onNotificationReceived(type, body)
        }

        // A null result is treated as a malformed message, and both raw values are logged, either
        // of which may print as null.
        if (messageReceived == null) {
            Timber.e("Wrong notification format: ${remoteMessage.data["notification_type"]} ${remoteMessage.data["body"]}")
        }
    }

    /**
     * Called by FCM whenever the registration token changes, so the new token always goes through
     * sendDeviceInfo.
     */
    override fun onNewToken(token: String) = deviceInfo.sendDeviceInfo(token)
}
