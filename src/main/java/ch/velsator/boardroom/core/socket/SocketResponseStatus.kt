/*
 * Status values of a socket reply, which Moshi maps from the strings "success" and "error".
 */
package ch.velsator.boardroom.core.socket

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class SocketResponseStatus {

  @Json(name = "success")
  SUCCESS,

  @Json(name = "error")
  ERROR
}
