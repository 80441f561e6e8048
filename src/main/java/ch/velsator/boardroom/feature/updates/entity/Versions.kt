/*
 * Holds the required and recommended version numbers, each null when not provided.
 */
package ch.velsator.boardroom.feature.updates.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Versions(
    @Json(name = "required")
    val required: Long?,
    @Json(name = "recommended")
    val recommended: Long?,
)
