/*
 * Wire model for a feedback question. Only id is required; every other property may be absent or
 * null. These include the created and modified Dates, the question type, order, active, mandatory,
 * image_url and the five copy_ strings.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class FeedbackQuestionJson(
    @Json(name = "id")
    val id: String,
    @Json(name = "created")
    val created: Date?,
    @Json(name = "modified")
    val modified: Date?,
    @Json(name = "type")
    val type: MeetingFeedbackQuestionType?,
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "order")
    val order: Int?,
    @Json(name = "active")
    val active: Boolean?,
    @Json(name = "copy_en")
    val copyEn: String?,
    @Json(name = "copy_de")
    val copyDe: String?,
    @Json(name = "copy_fr")
    val copyFr: String?,
    @Json(name = "copy_it")
    val copyIt: String?,
    @Json(name = "copy_pt")
    val copyPt: String?,
    @Json(name = "mandatory")
    val mandatory: Boolean?,
)
