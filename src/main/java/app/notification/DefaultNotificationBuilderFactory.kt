/*
 * Creates a new NotificationCompat builder per call, bound to the stored Context and the given
 * channel ID.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationCompat

class DefaultNotificationBuilderFactory(private val context: Context) : NotificationBuilderFactory {
    override fun createChannelBuilder(channelId: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
    }
}
