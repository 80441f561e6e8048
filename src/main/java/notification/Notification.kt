package notification

/**
 * A notification built from a [ch.velsator.boardroom.feature.notification.models.NotificationJson].
 */
data class Notification(
    val title: String,
    val text: String,
    val expandedText: String,
    val channel: String,
    val deepLink: String?
)
