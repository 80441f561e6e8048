/*
 * Defines a closed hierarchy of failures: singleton objects for fixed conditions, and classes for
 * cases that carry data such as a message, an error map, an exception, a count or a continuation.
 * Marker interfaces group failures across that hierarchy, for example those that sync may ignore,
 * those needing authentication, those with a message, and those holding a continuation, which
 * withContinuation sets.
 */
package ch.velsator.boardroom.core.exception

sealed class Failure {
    /**
     * Sets the continuation when this failure supports one.
     */
    fun withContinuation(newContinuation: () -> Unit): Failure {
        // Failures that don't implement WithContinuation come back unchanged, and the given
        // continuation is dropped; none of the singleton objects implement it.
        if (this is WithContinuation) {
            // Mutates the receiver instead of copying it, so every reference to this instance sees
            // the new continuation, replacing any earlier one.
            continuation = newContinuation
        }
        return this
    }

    /**
     * errors is an untyped map, so readers must cast its keys and values; message fulfils
     * MessageFailure.
     */
    class ServerError(
        override val message: String,
        val errors: Map<*, *>?,
        val code: String? = null,
    ) : ApiFailure(), MessageFailure
    class GeneralApiError(override var continuation: (() -> Unit)? = null) : ApiFailure(), WithContinuation
    object MasterKeyNotInSecureStorage : Failure()
    /**
     * As data classes, two AuthenticationFailure or two NeedRefreshPrecautious instances are equal
     * when their continuations are equal; the other continuation holders compare by identity.
     */
    data class AuthenticationFailure(override var continuation: (() -> Unit)? = null) : ApiFailure(), AuthenticationNeeded, AuthError
    object AuthenticationFailed : Failure()
    object AuthenticationWrongUserLogged : Failure()
    data class NeedRefreshPrecautious(override var continuation: (() -> Unit)? = null) : ApiFailure(), AuthenticationNeeded, AuthError
    object NoAccessToResourceFailure : Failure(), IgnorableSyncFailure
    /**
     * GeneralAuthError gets WithContinuation through AuthError, so withContinuation applies to it
     * as well.
     */
    class GeneralAuthError(override var continuation: (() -> Unit)? = null) : ApiFailure(), AuthError
    class NetworkConnection(override var continuation: (() -> Unit)? = null) : ApiFailure(), WithContinuation
    class SocketTimeout(override var continuation: (() -> Unit)? = null) : ApiFailure(), WithContinuation
    class ElnoLorSocketTimeout(override var continuation: (() -> Unit)? = null) : ApiFailure(), WithContinuation
    object NotAllEntitiesReturnedByServer : ApiFailure()
    class ServerResponseUnsuccessful : ApiFailure() {
        val errorCode: Int = 0
        val message: String? = null
    }
    object CantProcessServerResponseError : ApiFailure()
    object RequestKillAppFailure : Failure()
    object WrongPdfPassword : Failure(), IgnorableSyncFailure
    object AvatarDownloadFailure : ApiFailure(), IgnorableSyncFailure
    object DocumentThumbnailDownloadFailure : ApiFailure(), IgnorableSyncFailure
    object NoFailure : Failure()
    object GeneralSyncError : Failure()
    class ExceptionFailure(val exception: Exception, override var continuation: (() -> Unit)? = null) : Failure(), WithContinuation

    object CantFindItem : Failure()
    object CantFindName : Failure()
    object MiriRaExplanationNeeded : Failure()
    object MiriRaStateNotChanged : Failure()

    interface IgnorableSyncFailure

    interface WithContinuation {
        var continuation: (() -> Unit)?
    }

    abstract class ApiFailure : Failure()

    abstract class FeatureFailure : Failure()

    interface MessageFailure {
        val message: String
    }

    object FeedbackDisabled : Failure()

    /**
     * count defaults to 1, meaning a single file.
     */
    class FileDownloadFailure(val count: Int = 1) : ApiFailure()

    object DatabaseError : Failure()
    object CriticalLowStorage : Failure()
    object LowStorage : Failure()

    interface AuthenticationNeeded

    /**
     * Every AuthError must hold a continuation, so withContinuation can set one on any
     * authentication error.
     */
    interface AuthError : WithContinuation

    object InvitationDownloadNotPermittedFailure : ApiFailure(), IgnorableSyncFailure

    object CantSetLocale : FeatureFailure()

    class GeneralMessageFailure(override val message: String) : Failure(), MessageFailure

    object ServerOnMaintenanceMode : ApiFailure()
    object NotAllowedToVote : Failure()
}
