/*
 * Pairs a required string id with a required string name for JSON reading and writing.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntityData(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String
)
