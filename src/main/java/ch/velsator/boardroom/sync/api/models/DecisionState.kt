/*
 * Lists decision states with a sort rank, read from lower-case JSON names.
 */
package ch.velsator.boardroom.sync.api.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class DecisionState(val order: Int) {
    @Json(name = "open") Open(1),
    @Json(name = "reviewed") Reviewed(2),
    Unknown(Int.MAX_VALUE)
}
