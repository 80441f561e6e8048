/*
 * Names the segment kinds and binds each one to a lowercase JSON string; @Keep stops shrinking
 * from renaming the constants Moshi reads.
 */
package ch.velsator.boardroom.sync.api.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class SegmentType {
  @Json(name = "created") Created,

  @Json(name = "changed") Changed,

  @Json(name = "changed_status") ChangedStatus,

  @Json(name = "assigned") Assigned,

  @Json(name = "unassigned") Unassigned,

  @Json(name = "setup_date") SetupDate,

  @Json(name = "changed_date") ChangedDate,

  @Json(name = "removed_date") RemovedDate,

  Unknown
}
