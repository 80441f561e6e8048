/*
 * Holds one search hit from the API and maps the JSON key "body" to headline; type and identifier
 * are required, while title and body may be null.
 */
package ch.velsator.boardroom.sync.api.models

import ch.velsator.boardroom.feature.search.entities.SearchResultType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultJson(
  @Json(name = "type")
  val type: SearchResultType,

  @Json(name = "identifier")
  val identifier: String,
  @Json(name = "title")
  val title: String?,

  @Json(name = "body")
  val headline: String?
)
