/*
 * Account data in which only id is required; email and name may be null.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    val id: String,
    val email: String?,
    val name: String?,
)
