/*
 * Device action states read from lowercase JSON names; Unknown has no JSON name of its own.
 */
package ch.velsator.boardroom.feature.deviceactions.model

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
enum class DataActionState {
    @Json(name = "pending")
    Pending,

    @Json(name = "received")
    Received,

    @Json(name = "done")
    Done,

    Unknown
}
