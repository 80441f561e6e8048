/*
 * Declares Retrofit suspend endpoints that update the current device record and issue websocket
 * and Jitsi tokens.
 */
package app.auth.api

import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.core.api.NoResult
import ch.velsator.boardroom.feature.auth.api.models.CurrentDevice
import ch.velsator.boardroom.feature.auth.api.models.DeviceManagement
import ch.velsator.boardroom.feature.videocall.api.JitsiTokenRequest
import ch.velsator.boardroom.feature.videocall.entity.JitsiToken
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST

interface AuthApi {
    /**
     * The reply is decoded straight into DeviceManagement, not wrapped in BaseResponse like the
     * two token calls.
     */
    @PATCH("/api/me/current_device/")
    suspend fun updateCurrentDevice(@Body currentDevice: CurrentDevice): DeviceManagement

    /**
     * Sends no body, and NoResult leaves only the BaseResponse envelope to inspect.
     */
    @POST("/api/authenticate/websocket/issue/")
    suspend fun issueWebsocketToken(): BaseResponse<NoResult>

    /**
     * Requests a Jitsi token.
     *
     * @param jitsiTokenRequest A [JitsiTokenRequest].
     * @return A [JitsiToken].
     */
    @POST("/api/authenticate/jitsi/issue/")
    suspend fun issueJitsiToken(@Body jitsiTokenRequest: JitsiTokenRequest): BaseResponse<JitsiToken>
}
