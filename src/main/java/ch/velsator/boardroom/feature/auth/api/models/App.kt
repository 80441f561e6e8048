/*
 * Moshi model for app details, in which only name may be null.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class App(

    val name: String?,

    val platform: String,

    val version: String,

    val build: String
)
