/*
 * Holds three optional room feature flags read from the nested "settings" object; each one stays
 * null when the JSON omits it or sends null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoomSettings(
  @Json(name = "velsator_meet")
  val velsatorMeet: Boolean?,

  @Json(name = "private_library_upload")
  val privateLibraryUpload: Boolean?,

  @Json(name = "dcr_meetings")
  val dcrMeetings: Boolean?
)
