/*
 * Turns an incoming push (a type string plus an encrypted payload) into a system notification, and
 * sets up the notification channels those notifications are posted to. onNotificationReceived
 * resolves the type, decrypts and parses the payload, maps it with the injected formatters, clock
 * and resources, then builds and posts it with an intent that opens MainActivity. Call initialize
 * once, early, so that the channels exist before anything is posted. The next notification id is
 * kept in the companion object, so every instance shares one counter.
 */
package notification.fcm

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.crypto.NotificationCrypto
import app.devicesetup.DeviceInfoSender
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.homeview.MainActivity
import ch.velsator.boardroom.feature.notification.models.NotificationCodec
import ch.velsator.boardroom.feature.notification.models.NotificationJson
import ch.velsator.boardroom.feature.notification.models.NotificationType
import java.security.KeyStoreException
import notification.Notification as NotificationMessage
import notification.isSupported
import notification.toNotification
import timber.log.Timber

/**
 * Entry point for notifications.
 */
class NotificationCenter(
    private val context: Context,
    private val deviceInfo: DeviceInfoSender,
    private val notificationCryptography: NotificationCrypto,
    private val notificationJsonParser: NotificationCodec,
    private val dateFormatter: org.threeten.bp.format.DateTimeFormatter,
    private val hourFormatter: org.threeten.bp.format.DateTimeFormatter,
    private val dateFormatterDashed: org.threeten.bp.format.DateTimeFormatter,
    private val clock: org.threeten.bp.Clock,
    private val resources: Resources
) {

    /**
     * Creates the channels first, then sends the device info.
     */
    fun initialize() {
        createChannels()
        deviceInfo.sendDeviceInfo()
    }

    /**
     * Unsupported types are only logged and their payload is never decrypted. parseType runs
     * outside the try, so anything it throws reaches the caller.
     */
    fun onNotificationReceived(type: String, message: String) {
        val notificationType = notificationJsonParser.parseType(type)
        if (isSupported(notificationType)) {
            try {
                // tryDisplay returns Unit, so the elvis branch below fires only when parse returns
                // null, not when display fails.
                notificationCryptography.decrypt(message)
                    .let { notificationJsonParser.parse(it) }
                    ?.let { notification ->
                        tryDisplay(notificationType, notification)
                    } ?: Timber.e("NotificationCenter: Cannot parse notification; type: $type message: $message")
            } catch (e: KeyStoreException) {
                // This catch must stay before the generic one, or the Exception clause would take
                // KeyStoreException too.
                Timber.e(e, "NotificationCenter: Cannot decrypt message - KeyStoreException")
            } catch (e: Exception) {
                // Display errors rarely get here, because tryDisplay catches its own. This clause
                // mainly covers decrypt and parse failures.
                Timber.e(e, "NotificationCenter: Cannot decrypt, parse or display message")
            }
        } else {
            Timber.i("Notification type: $type is not supported")
        }
    }

    /**
     * Errors from mapping or posting are logged, so one bad notification cannot propagate out of
     * onNotificationReceived.
     */
    private fun tryDisplay(type: NotificationType, notification: NotificationJson) {
        try {
            notification.toNotification(type, dateFormatter, hourFormatter, dateFormatterDashed, clock, resources)
                .also { showNotification(it) }
        } catch (e: Exception) {
            Timber.e(e, "cannot map and display notification")
        }
    }

    private fun showNotification(message: NotificationMessage) {
        // Action and data are part of Intent matching, so each distinct deep link gets its own
        // PendingIntent despite the fixed request code. Two notifications with the same link, or
        // with none, share one.
        val contentIntent = Intent(context, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            // A null deep link leaves the data unset, so MainActivity opens without a target.
            data = message.deepLink?.let { Uri.parse(it) }
        }
        val launchIntent = PendingIntent.getActivity(
            context,
            668434228,
            contentIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // The channel id must be one of those created in buildChannels, because Android 8 and
        // later drop notifications posted to an unknown channel.
        NotificationCompat.Builder(context, message.channel)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(message.title)
            .setContentText(message.text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.expandedText))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(launchIntent)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .also {
                // Each post takes the current id and then increments it. Ids 0, 1, 2, … therefore
                // never repeat within a process, and a new notification never replaces an earlier
                // one. The counter restarts at 0 when the process restarts.
                postNotification(nextNotificationId++, it.build())
            }
    }

    companion object {
        private var nextNotificationId = 0
    }

    private fun createChannels() {
        // Below Android 8 this call does nothing. Re-creating an existing channel updates its name
        // and description, but not the importance the user may have changed.
        NotificationManagerCompat.from(context).createNotificationChannelsCompat(buildChannels())
    }

    /**
     * Builds seven channels, each with a fixed id and a localised name and description. Renaming
     * an id creates a new channel and leaves the old one on the device.
     */
    private fun buildChannels(): List<NotificationChannelCompat> {
        return with(context) {
            listOf(
                createChannel(
                    channelId = "MEETING_CHANNEL",
                    name = getString(R.string.meeting_action_schedule_meeting),
                    description = getString(R.string.meeting_action_schedule_meeting_description)
                ),
                createChannel(
                    channelId = "COMMENT_CHANNEL",
                    name = getString(R.string.notification_channel),
                    description = getString(R.string.notification_channel_description)
                ),
                createChannel(
                    channelId = "VOTING_CHANNEL",
                    name = getString(R.string.notification_action_finish_voting),
                    description = getString(R.string.notification_action_finish_voting_description)
                ),
                createChannel(
                    channelId = "REQUEST_DOCUMENTS_CHANNEL",
                    name = getString(R.string.notification_action_request_ready),
                    description = getString(R.string.notification_action_request_ready_description)
                ),
                createChannel(
                    channelId = "MINUTES_TASKS_DECISIONS_CHANNEL",
                    name = getString(R.string.notification_action_minutes_published),
                    description = getString(R.string.notification_action_minutes_published_description)
                ),
                createChannel(
                    channelId = "LIBRARY_CHANNEL",
                    name = getString(R.string.notification_action_document_ocr_scanned),
                    description = getString(R.string.notification_action_document_ocr_scanned_description)
                ),
                createChannel(
                    channelId = "SYNC_CHANNEL",
                    name = getString(R.string.notification_action_device_renamed),
                    description = getString(R.string.notification_action_device_renamed_description)
                )
            )
        }
    }

    /**
     * Every channel here uses the default IMPORTANCE_HIGH. On Android 8 and later this setting,
     * not the builder's PRIORITY_HIGH, decides how prominently the notification shows.
     */
    private fun createChannel(channelId: String, name: String, description: String, importance: Int = NotificationManagerCompat.IMPORTANCE_HIGH): NotificationChannelCompat {
        return NotificationChannelCompat.Builder(channelId, importance).apply {
            setName(name)
            setDescription(description)
            // The light colour is read from the brand colour resource each time a channel is
            // built.
            setLightColor(ContextCompat.getColor(context, R.color.brand))
        }.build()
    }

    private fun postNotification(id: Int, notification: Notification) {
        NotificationManagerCompat.from(context).notify(id, notification)
    }
}
