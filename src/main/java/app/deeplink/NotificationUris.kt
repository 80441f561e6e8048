package app.deeplink

import android.net.Uri

/**
 * Takes the first of any repeated notification_id values, or null if none is present.
 */
fun Uri.getNotificationId() = getQueryParameters("notification_id").firstOrNull()
