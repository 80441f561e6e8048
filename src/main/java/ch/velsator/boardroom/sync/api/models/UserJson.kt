/*
 * Describes a user as read from or written to JSON, mapping snake_case keys to properties. Only
 * id, first_name and last_name are non-null, and no property has a default. The two Date fields
 * need a Date adapter registered on the Moshi instance.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class UserJson(
  @Json(name = "id")
  val id: String,
  @Json(name = "first_name")
  val firstName: String,
  @Json(name = "last_name")
  val lastName: String,
  @Json(name = "email")
  val email: String?,
  @Json(name = "phone")
  val phone: String?,
  @Json(name = "profile_picture")
  val profilePicture: String?,
  @Json(name = "profile_picture_updated_at")
  val profilePictureUpdatedAt: Date?,
  @Json(name = "language")
  val language: String?,
  @Json(name = "has_cropped_picture")
  val hasCroppedPicture: Boolean?,
  @Json(name = "can_receive_notifications")
  val canReceiveNotifications: Boolean?,
  @Json(name = "is_pioneer")
  val isPioneer: Boolean?,
  @Json(name = "is_ambassador")
  val isAmbassador: Boolean?,
  @Json(name = "is_velsator")
  val isVelsator: Boolean?,
  @Json(name = "joined_at")
  val joinedAt: Date?
)
