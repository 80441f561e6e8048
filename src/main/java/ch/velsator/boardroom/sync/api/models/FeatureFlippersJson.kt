/*
 * Holds feature toggles read from JSON: an optional full-text-search flag and a required list of
 * switches.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureFlippersJson(
    @Json(name = "full_text_search") val fullTextSearch: Boolean?,
    @Json(name = "gargoyle_switches") val gargoyleSwitches: List<GargoyleSwitchJson>,
)
