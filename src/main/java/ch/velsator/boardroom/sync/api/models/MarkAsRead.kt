/*
 * Pairs a room id with an array of comment ids, written under the key "ids".
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is not a data class, so equality is by identity.
 */
@JsonClass(generateAdapter = true)
class MarkAsRead(
    @Json(name = "room_id") val roomId: String,
    @Json(name = "ids") val commentIds: Array<String>,
)
