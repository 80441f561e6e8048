/*
 * Retrofit endpoints that send a Play Integrity request body to the backend to be decrypted and
 * verified, returning the parsed result inside BaseResponse; as suspend functions they must run
 * from a coroutine.
 */
package app.integrity

import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.feature.rootdetection.model.PlayIntegrityRequestJson
import ch.velsator.boardroom.feature.rootdetection.model.PlayIntegrityResponseJson
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface PlayIntegrityApi {

    /**
     * Posts to the general devices path; the current-device variant uses PUT.
     */
    @POST("/api/me/devices/decrypt-and-verify-integrity/")
    suspend fun verifyIntegrity(
        @Body integrityRequestData: PlayIntegrityRequestJson,
    ): BaseResponse<PlayIntegrityResponseJson>

    /**
     * Verifies the integrity token only for the current device.
     */
    @PUT("/api/me/current_device/decrypt-and-verify-integrity/")
    suspend fun verifyCurrentDeviceIntegrity(
        @Body integrityRequestData: PlayIntegrityRequestJson,
    ): BaseResponse<PlayIntegrityResponseJson>
}
