/*
 * Generic holder of text, a non-null state of type T, an assignee, an order, an explanation and a
 * date; the concrete T comes from the requested adapter type.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class ValuesJson<T>(
    @Json(name = "text")
    val text: String?,
    @Json(name = "state")
    val state: T,
    @Json(name = "assignee")
    val assignee: AssigneeJson?,
    @Json(name = "order")
    val order: Int?,
    @Json(name = "state_change_explanation")
    val stateChangeExplanation: String?,
    @Json(name = "date")
    val date: Date?
)
