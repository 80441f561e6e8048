/*
 * Models the shared reply envelope: an error-style status and code, a payload of type T under
 * results or data, and paging, proof and validation fields.
 */
package ch.velsator.boardroom.core.api

import ch.velsator.boardroom.feature.auth.api.models.ProofStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Overrides message, status and code and hands the same values to BaseErrorResponse's constructor.
 */
@JsonClass(generateAdapter = true)
open class BaseResponse<T>(
    @Json(name = "description")
    val description: String,
    @Json(name = "message")
    override val message: String?,
    @Json(name = "status")
    override val status: String,
    @Json(name = "results")
    val results: T?,
    @Json(name = "data")
    val data: T?,
    @Json(name = "proof_status")
    val proofStatus: ProofStatus?,
    @Json(name = "code")
    override val code: String,
    @Json(name = "count")
    val count: Int?,
    @Json(name = "timestamp")
    val timestamp: String?,
    @Json(name = "next")
    val next: String?,
    @Json(name = "previous")
    val previous: String?,
    @Json(name = "errors")
    val errors: Map<String, List<String>>?,
    @Json(name = "token")
    val token: String? = null,
) : BaseErrorResponse(
    message = message,
    status = status,
    code = code
) {

    /**
     * Computed once at construction, ignoring case: status "SUCCESS" gives true and "ok" gives
     * false.
     */
    val isSuccess = this.status.equals("success", ignoreCase = true)

    /**
     * Exposes results.
     */
    val rawResults: T? get() = results

    val rawData: T? get() = data
}
