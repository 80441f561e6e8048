/*
 * Holds a new task state and an optional explanation, which defaults to null when it is absent
 * from the JSON.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TaskStateUpdate(
    @Json(name = "state")
    val state: TaskState,
    @Json(name = "state_change_explanation")
    val stateChangeExplanation: String? = null
)
