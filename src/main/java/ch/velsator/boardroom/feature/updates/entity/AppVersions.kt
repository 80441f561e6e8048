/*
 * Holds the Android entry of a version JSON object, null when the key is absent.
 */
package ch.velsator.boardroom.feature.updates.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppVersions(
    @Json(name = "android")
    val android: Versions?,
)
