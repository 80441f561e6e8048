package app.notification

import androidx.core.app.NotificationCompat

/**
 * Creates notification builders for a channel.
 */
interface NotificationBuilderFactory {
    fun createChannelBuilder(channelId: String): NotificationCompat.Builder
}
