/*
 * Moshi model of a typed token; an absent "token" key defaults to an empty string.
 */
package ch.velsator.boardroom.feature.videocall.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JitsiToken(
        @Json(name = "type") val type: String?,
        @Json(name = "token") val token: String? = ""
)
