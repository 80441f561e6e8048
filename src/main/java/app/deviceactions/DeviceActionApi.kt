/*
 * Retrofit suspend endpoints for the current device's actions: one lists them, filtered by a state
 * query that defaults to pending, and one PUTs an action to a full URL the caller supplies.
 */
package app.deviceactions

import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.feature.deviceactions.model.DeviceActionModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface DeviceActionApi {

    @GET("/api/me/current_device/actions/")
    suspend fun getDeviceActions(@Query("state") state : String = "pending"): BaseResponse<List<DeviceActionModel>>

    @PUT
    suspend fun updateDeviceAction(@Url url: String, @Body action: DeviceActionModel?) : BaseResponse<DeviceActionModel>
}
