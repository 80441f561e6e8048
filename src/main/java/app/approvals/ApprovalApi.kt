/*
 * Declares a Retrofit POST that records an approval for one event, with the event id filling the
 * path.
 */
package app.approvals

import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.feature.ralveren.api.ApproveRequest
import ch.velsator.boardroom.feature.ralveren.api.ApproveResponse
import retrofit2.http.POST

interface ApprovalApi {

    @POST("/api/events/{event}/approvals")
    suspend fun approveEvent(
        @retrofit2.http.Path("event") eventId: String,
        @retrofit2.http.Body request: ApproveRequest = ApproveRequest()
    ): BaseResponse<ApproveResponse>
}
