/*
 * Lists the socket error kinds; three are read from hyphenated JSON strings through @Json, while
 * UNKNOWN keeps its own name.
 */
package ch.velsator.boardroom.feature.melrivik.api.callbacks

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class SocketError {
    @Json(name = "validation-error")
    VALIDATION_ERROR,
    @Json(name = "access-token-expired")
    ACCESS_TOKEN_EXPIRED,
    @Json(name = "authentication-error")
    AUTHENTICATION_ERROR,
    UNKNOWN,
}
