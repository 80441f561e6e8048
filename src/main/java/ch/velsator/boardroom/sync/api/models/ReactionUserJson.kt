/*
 * User details attached to a reaction member. Every field is nullable, so a missing or null key
 * leaves that field null instead of failing the parse.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReactionUserJson(
  @Json(name = "first_name")
  val firstName: String?,
  @Json(name = "last_name")
  val lastName: String?,
  @Json(name = "profile_picture")
  val profilePicture: String?,
  @Json(name = "profile_picture_type")
  val profilePictureType: String?,
  @Json(name = "profile_picture_filename")
  val profilePictureFilename: String?
)
