/*
 * Carries a new decision state and an optional explanation, which defaults to null when omitted.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DecisionStateUpdate(
    @Json(name = "state") val state: DecisionState,
    @Json(name = "state_change_explanation") val stateChangeExplanation: String? = null
)
