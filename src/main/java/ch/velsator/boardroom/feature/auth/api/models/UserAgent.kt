/*
 * Groups App, Browser, Device and Os values, all four required and non-null.
 */
package ch.velsator.boardroom.feature.auth.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAgent(
    val app: App,
    val browser: Browser,
    val device: Device,
    val os: Os,
)
