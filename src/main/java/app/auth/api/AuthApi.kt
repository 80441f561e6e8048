package app.auth.api

import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.core.api.NoResult
import ch.velsator.boardroom.feature.auth.api.models.CurrentDevice
import ch.velsator.boardroom.feature.auth.api.models.DeviceManagement
import ch.velsator.boardroom.feature.videocall.api.JitsiTokenRequest
import ch.velsator.boardroom.feature.videocall.entity.JitsiToken
import Il.a_2
import Il.n_2
import Il.o_2

/**
 * Endpoints suspend and return the decoded body; websocket issuing sends no body and its reply
 * carries only the shared envelope with no result.
 */
interface AuthApi {
    @n_2("/api/me/current_device/")
    suspend fun updateCurrentDevice(@a_2 currentDevice: CurrentDevice): DeviceManagement

    @o_2("/api/authenticate/websocket/issue/")
    suspend fun issueWebsocketToken(): BaseResponse<NoResult>

    /**
     * Requests a Jitsi token.
     *
     * @param jitsiTokenRequest A [JitsiTokenRequest].
     * @return A [JitsiToken].
     */
    @o_2("/api/authenticate/jitsi/issue/")
    suspend fun issueJitsiToken(@a_2 jitsiTokenRequest: JitsiTokenRequest): BaseResponse<JitsiToken>
}
