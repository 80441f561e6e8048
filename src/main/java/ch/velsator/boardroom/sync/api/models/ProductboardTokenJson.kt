/*
 * Holds a token and the Date at which it should be refreshed. Both keys are required and non-null.
 */
package ch.velsator.boardroom.sync.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProductboardTokenJson(
    @param:Json(name = "token") val token: String,
    @param:Json(name = "refresh_at") val refreshAt: Date
)
