/*
 * Pairs a required switch key with its required active flag, read from the same-named JSON keys.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GargoyleSwitchJson(
    @Json(name = "key")
    val key: String,
    @Json(name = "active")
    val active: Boolean
)
