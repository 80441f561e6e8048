/*
 * Task states, each with a sort rank. Unknown has no @Json name and ranks last at Int.MAX_VALUE.
 */
package ch.velsator.boardroom.sync.api.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class TaskState(val order: Int) {
    @Json(name = "open")
    Open(1),

    @Json(name = "in_progress")
    InProgress(2),

    @Json(name = "done")
    Done(3),

    @Json(name = "accepted")
    Accepted(4),

    Unknown(Int.MAX_VALUE)
}
