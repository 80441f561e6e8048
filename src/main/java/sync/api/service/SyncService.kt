/*
 * Extends BoardroomService with three user-state calls. Each is marked Retry(5), which allows up
 * to five retries.
 */
package sync.api.service

import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.sync.api.models.UserStateJson
import ch.velsator.boardroom.sync.api.models.UserStatesListJson
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import retry.Retry

/**
 * The app's API of [BoardroomService] together with the user states.
 */
interface SyncService : BoardroomService {

    @GET("/api/user_states/")
    @Retry(5)
    suspend fun fetchUserStates(): BaseResponse<List<UserStateJson>>

    @GET
    @Retry(5)
    suspend fun fetchUserState(@Url url: String): BaseResponse<List<UserStateJson>>

    @POST("/api/user_states/")
    @Retry(5)
    suspend fun pushUserStates(@Body userStates: UserStatesListJson): BaseResponse<List<UserStateJson>>
}
