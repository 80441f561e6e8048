/*
 * One segment: its kind, the field name, optional old values and required new values, each typed
 * by T.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SegmentJson<T>(
  @Json(name = "segment_type") val segmentType: SegmentType,
  @Json(name = "field") val field: String,
  @Json(name = "old_values") val oldValues: ValuesJson<T>?,
  @Json(name = "new_values") val newValues: ValuesJson<T>
)
