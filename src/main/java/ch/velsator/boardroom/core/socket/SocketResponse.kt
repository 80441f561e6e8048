/*
 * Envelope for a socket reply, holding a status, an error message, an origin, an error code and a
 * generic data payload. Every field is nullable and defaults to null, so missing keys stay null.
 */
package ch.velsator.boardroom.core.socket

import ch.velsator.boardroom.feature.melrivik.api.callbacks.SocketError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocketResponse<T>(
  @Json(name = "status")
  val status: SocketResponseStatus? = null,
  @Json(name = "error_msg")
  val errorMessage: String? = null,
  @Json(name = "origin")
  val origin: String? = null,
  @Json(name = "error_code")
  val socketErrors: SocketError? = null,
  @Json(name = "data")
  val data: T? = null
)
