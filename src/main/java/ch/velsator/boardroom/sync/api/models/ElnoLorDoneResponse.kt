/*
 * Holds the single required token string that a done response carries.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElnoLorDoneResponse(
  @Json(name = "token") val token: String
)
