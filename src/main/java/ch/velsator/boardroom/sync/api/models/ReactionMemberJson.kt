/*
 * Pairs a member id with its user; both are required and non-null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReactionMemberJson(
  @Json(name = "id")
  val id: String,
  @Json(name = "user")
  val user: ReactionUserJson
)
