/*
 * Converts notification JSON text to and from NotificationJson through the injected Moshi, and
 * maps type id strings to NotificationType, falling back to UNKNOWN.
 */
package ch.velsator.boardroom.feature.notification.models

import com.squareup.moshi.Moshi

class NotificationCodec(
    private val moshi: Moshi
) {

    fun parse(json: String): NotificationJson? =
        moshi.adapter(NotificationJson::class.java).fromJson(json)

    fun serialize(json: NotificationJson): String =
        moshi.adapter(NotificationJson::class.java).toJson(json)

    fun parseType(type: String): NotificationType = NotificationType.fromId(type)
}
