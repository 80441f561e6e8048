/*
 * Describes one history entry: when and what action happened, its flag, the member who did it if
 * any, and its segments, each typed by T.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class HistoryResult<T>(
    @Json(name = "action_time")
    val actionTime: Date,
    @Json(name = "action_title")
    val actionTitle: String,
    @Json(name = "action_flag")
    val actionFlag: String,
    @Json(name = "action_by")
    val actionBy: MemberJson?,
    @Json(name = "segments")
    val segments: List<SegmentJson<T>>
)
