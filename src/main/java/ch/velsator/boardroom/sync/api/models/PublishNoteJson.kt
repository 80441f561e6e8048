/*
 * Note body whose "content" key may be null or absent.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishNoteJson(
  @Json(name = "content")
  val content: String?
)
