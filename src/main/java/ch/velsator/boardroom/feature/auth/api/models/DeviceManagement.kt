/*
 * Holds one device entry with ten required fields. The @Json annotations map snake_case JSON keys
 * onto camelCase properties, and the JsonClass annotation makes Moshi use
 * DeviceManagementJsonAdapter for this class.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DeviceManagement(
  val id: String,
  val url: String,
  @Json(name = "revoke_url") val revokeUrl: String,
  val name: String,
  @Json(name = "custom_name") val customName: String,
  val state: String,
  @Json(name = "client_type") val clientType: String,
  val created: Date,
  @Json(name = "created_human") val createdHuman: String,
  @Json(name = "user_agent") val userAgent: UserAgent
)
