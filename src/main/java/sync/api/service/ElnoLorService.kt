package sync.api.service

import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.sync.api.models.ElnoLorDoneResponse
import ch.velsator.boardroom.sync.api.models.ElnoLorResponse
import ch.velsator.boardroom.sync.api.models.InitElnoLorResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retry.Retry

/**
 * Smart sync: init gives a token, fetching a token gives what changed since it (per endpoint), done
 * gives the token that continues from the last fetch.
 */
interface ElnoLorService {

    @GET("/api/smart_sync/init/")
    @Retry(5)
    suspend fun initElnoLor(): BaseResponse<InitElnoLorResponse>

    @GET("/api/smart_sync/{token}/")
    @Retry(5)
    suspend fun fetchElnoLor(
        @Path("token") token: String,
        @Query("room_id") roomId: String? = null
    ): BaseResponse<ElnoLorResponse>

    @GET("/api/smart_sync/{token}/done/")
    @Retry(5)
    suspend fun fetchSyncDone(@Path("token") token: String): BaseResponse<ElnoLorDoneResponse>
}
