/*
 * Lists the kinds of search result; Moshi maps each JSON name to its constant, and Unknown has no
 * JSON name.
 */
package ch.velsator.boardroom.feature.search.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class SearchResultType {
  @Json(name = "meetings") Meeting,
  @Json(name = "agenda_items") AgendaItem,
  @Json(name = "meeting_documents") MeetingDocument,
  @Json(name = "corporate_documents") CorporateDocument,
  @Json(name = "private_documents") PrivateDocument,
  Unknown
}
