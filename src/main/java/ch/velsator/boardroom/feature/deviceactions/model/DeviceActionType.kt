/*
 * Device action kinds read from JSON names; Unknown has no JSON name.
 */
package ch.velsator.boardroom.feature.deviceactions.model

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
enum class DeviceActionType {
    @Json(name = "debug_report")
    DebugReport,

    @Json(name = "wipe_device")
    WipeDevice,

    Unknown
}
