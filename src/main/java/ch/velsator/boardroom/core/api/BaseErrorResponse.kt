/*
 * Models an error reply's optional message and its required status and code, which
 * BaseErrorResponseJsonAdapter reads and writes.
 */
package ch.velsator.boardroom.core.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseErrorResponse(
    @Json(name = "message")
    open val message: String?,
    @Json(name = "status")
    open val status: String,
    @Json(name = "code")
    open val code: String
)
