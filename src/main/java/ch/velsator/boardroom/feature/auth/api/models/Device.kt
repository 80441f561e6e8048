/*
 * Holds a device's family, brand, model and version as Moshi JSON.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Device(
    val family: String,
    val brand: String,
    val model: String,
    val version: String,
)
