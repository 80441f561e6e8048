/*
 * Turns exceptions and failed HTTP responses into Failure values that callers can branch on.
 * toFailure dispatches on the exception type, and both HttpException and raw Retrofit responses
 * end in fromErrorBody, which weighs the HTTP status against the server's error code in the JSON
 * body. fromAuthResponse handles OkHttp responses with its own narrower mapping. The optional
 * continuation is carried into the failures that accept one, such as AuthenticationFailure and
 * NetworkConnection. Both Moshi adapters are built once from the injected Moshi and reused.
 */
package app.network.auth

import app.network.NoConnectivityException
import ch.velsator.boardroom.core.api.BaseErrorResponse
import ch.velsator.boardroom.core.api.BaseResponse
import ch.velsator.boardroom.core.api.NoResult
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.core.exception.Failure.AuthenticationFailure
import ch.velsator.boardroom.core.exception.Failure.CantProcessServerResponseError
import ch.velsator.boardroom.core.exception.Failure.ExceptionFailure
import ch.velsator.boardroom.core.exception.Failure.GeneralAuthError
import ch.velsator.boardroom.core.exception.Failure.NetworkConnection
import ch.velsator.boardroom.core.exception.Failure.NoAccessToResourceFailure
import ch.velsator.boardroom.core.exception.Failure.ServerError
import ch.velsator.boardroom.core.exception.Failure.ServerOnMaintenanceMode
import ch.velsator.boardroom.core.exception.Failure.SocketTimeout
import ch.velsator.boardroom.core.exception.Failure.WrongPdfPassword
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.HttpException

class FailureMapper(moshi: Moshi) {

    /**
     * Parses the body as the generic envelope with a NoResult payload, read for its code,
     * description and errors.
     */
    private val responseAdapter = moshi.adapter<BaseResponse<NoResult>>(
        Types.newParameterizedType(
            BaseResponse::class.java, NoResult::class.java
        )
    )

    /**
     * Reads only the error shape, whose code picks the branch in fromErrorBody.
     */
    private val errorAdapter = moshi.adapter(BaseErrorResponse::class.java)

    /**
     * Anything that is neither an HttpException nor an IOException is wrapped as ExceptionFailure,
     * keeping the original exception.
     */
    fun toFailure(exception: Exception, continuation: (() -> Unit)? = null) = when (exception) {
        is HttpException -> fromHttpException(exception, continuation)
        is IOException -> fromIoException(exception, continuation)
        else -> ExceptionFailure(exception, continuation)
    }

    private fun fromHttpException(exception: HttpException, continuation: (() -> Unit)?): Failure {
        // A missing Retrofit response gives a null body, which becomes
        // CantProcessServerResponseError unless the status is 503.
        return fromErrorBody(exception.response()?.errorBody(), exception.code(), continuation)
    }

    private fun fromIoException(e: IOException, continuation: (() -> Unit)?): Failure {
        // A failed host lookup, a refused connection, a TLS error and the offline check all
        // collapse into one NetworkConnection failure; timeouts stay distinct.
        return when (e) {
            is NoConnectivityException,
            is UnknownHostException,
            is ConnectException,
            is SSLException -> NetworkConnection(continuation)

            is SocketTimeoutException -> SocketTimeout(continuation)

            else -> ExceptionFailure(e, continuation)
        }
    }

    fun fromAuthResponse(response: Response): Failure =
        try {
            // string() consumes the OkHttp body, so nothing can read it again after this.
            val baseResponse = response.body?.let {
                responseAdapter.fromJson(it.string())
            }

            // Only these two codes yield AuthenticationFailure here, and unlike fromErrorBody it
            // carries no continuation.
            if (
                baseResponse?.code == "authentication:token-expired" ||
                baseResponse?.code == "permission-denied:missing-scope"
            ) {
                AuthenticationFailure()
            } else {
                GeneralAuthError()
            }
        } catch (e: Exception) {
            // Malformed JSON or a failed body read also degrades to GeneralAuthError instead of
            // propagating.
            GeneralAuthError()
        }

    /**
     * Lets a retrofit2.Response that was not thrown share the mapping used for HttpException.
     */
    fun fromRawResponse(
        response: retrofit2.Response<*>,
        continuation: (() -> Unit)? = null,
    ) = fromErrorBody(response.errorBody(), response.code(), continuation)

    /**
     * The status code can override the body, so the same server code maps to AuthenticationFailure
     * or ServerError depending on it.
     */
    fun fromErrorBody(
        body: ResponseBody?,
        code: Int,
        continuation: (() -> Unit)? = null,
    ): Failure =
        // Server on Maintenance Mode has a specific HTTP status code '503', so the body
        // will not be processed.
        if (code == 503) {
            ServerOnMaintenanceMode
        } else {
            // The body is read into one string because it can be consumed only once, and both
            // adapters parse that same text; a null body falls through to the trailing
            // CantProcessServerResponseError.
            body?.string()?.let { bodyString ->
                val typedBaseErrorResponse = try {
                    errorAdapter.fromJson(bodyString)
                } catch (e: Exception) {
                    // let is inline, so this return exits fromErrorBody itself.
                    return CantProcessServerResponseError
                }
                if (typedBaseErrorResponse == null) {
                    return CantProcessServerResponseError
                }

                // Unlike the first parse, a failure here is tolerated: the code is already known,
                // and only the message and details fall back to empty values.
                val baseResponse: BaseResponse<NoResult>? = try {
                    responseAdapter.fromJson(bodyString)
                } catch (e: Exception) {
                    null
                }
                val validationErrorDetails = baseResponse?.errors.orEmpty()
                val validationErrorMessage = baseResponse?.description.orEmpty()

                // For example, "authentication:token-expired" with 401 yields
                // AuthenticationFailure(continuation), but the same code with 500 yields a
                // ServerError carrying the description and errors; "unknown-token-id" is an
                // authentication failure at any status.
                when (typedBaseErrorResponse.code) {
                    "authentication:proof-type-not-supported" ->
                        ServerError(
                            validationErrorMessage,
                            validationErrorDetails,
                        )
                    "authentication:token-expired",
                    "authentication:token-missing",
                    "token-signature-invalid",
                    "authentication:token-signature-invalid",
                    "error-processing-request" ->
                        if (code == 401) {
                            AuthenticationFailure(continuation)
                        } else {
                            ServerError(
                                validationErrorMessage,
                                validationErrorDetails,
                            )
                        }
                    "permission-denied:missing-scope" ->
                        if (code == 403) {
                            // "permission-denied:missing-scope" counts as an authentication
                            // failure only with 403, not 401.
                            AuthenticationFailure(continuation)
                        } else {
                            ServerError(
                                validationErrorMessage,
                                validationErrorDetails,
                            )
                        }
                    "invalid-pdf-password" ->
                        WrongPdfPassword
                    "permission-denied" -> when (code) {
                        // Plain "permission-denied" splits three ways: 403 means no access to this
                        // resource, 401 means re-authentication, and any other status gives a
                        // ServerError.
                        403 -> NoAccessToResourceFailure
                        401 -> AuthenticationFailure(continuation)
                        else -> ServerError(
                            validationErrorMessage,
                            validationErrorDetails,
                        )
                    }

                    "unknown-token-id" -> AuthenticationFailure(continuation)

                // Unknown error code
                    else ->
                        ServerError(
                            message = validationErrorMessage,
                            errors = validationErrorDetails,
                            code = typedBaseErrorResponse.code
                        )
                }
            } ?: CantProcessServerResponseError
        }
}
