/*
 * Enum of states that Moshi reads from lowercase JSON strings; UNKNOWN carries no JSON name.
 */
package ch.velsator.boardroom.feature.auth.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class State {
    @Json(name = "proven")
    PROVEN,

    @Json(name = "expired")
    EXPIRED,

    @Json(name = "pending")
    PENDING,

    UNKNOWN;
}
