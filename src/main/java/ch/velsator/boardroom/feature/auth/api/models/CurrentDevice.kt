/*
 * Moshi model for the current device that maps snake_case JSON keys to mutable properties. Every
 * property defaults to null, so the class can be built with no arguments.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentDevice(

    @Json(name = "push_token")
    var pushToken: String? = null,

    @Json(name = "push_encryption_key")
    var pushEncryptionKey: String? = null,

    @Json(name = "push_encryption_version")
    var pushEncryptionVersion: String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "custom_name")
    var customName: String? = null
)
