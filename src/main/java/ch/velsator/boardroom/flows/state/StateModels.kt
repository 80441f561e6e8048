/*
 * Holds three nullable strings that Moshi maps to and from a JSON object, with property names
 * differing from the JSON keys.
 */
package ch.velsator.boardroom.flows.state

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StateModels(
  @Json(name = "MainFlowNavigator") var mainFlowNavigator: String? = null,
  @Json(name = "MeetingListFragment") var meetingListFragment: String? = null,
  @Json(name = "LibraryFilterSelectionFragment") var libraryFilterSelectionFragment: String? = null
)
