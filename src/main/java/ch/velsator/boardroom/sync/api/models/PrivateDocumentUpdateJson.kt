/*
 * Carries a document update in which only id is required. roomId has no @Json annotation, so its
 * key stays "roomId".
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivateDocumentUpdateJson(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "name") val name: String?,
    @param:Json(name = "labels") val labels: List<String>?,
    val roomId: String?
)
