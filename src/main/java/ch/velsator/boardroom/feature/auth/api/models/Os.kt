/*
 * Holds an operating system's family and version as Moshi JSON.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Os(
    val family: String,
    val version: String,
)
