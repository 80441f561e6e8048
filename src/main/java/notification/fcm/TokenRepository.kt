/*
 * Wraps the Firebase Messaging token Tasks in suspend functions and exposes them as calls that
 * never throw. Each private suspend helper parks the coroutine in suspendCancellableCoroutine
 * until its listener resumes it with the Task outcome. The public members catch whatever the
 * helpers throw, log it, and return null or false.
 */
package notification.fcm

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

object TokenRepository {

    /**
     * Resumes with the token on success. A failure carrying an exception is rethrown into the
     * suspended caller. A failure without one becomes null.
     */
    private class FetchTokenListener(private val continuation: CancellableContinuation<String?>) : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                Timber.w(task.exception, "Fetching FCM registration token failed")
                task.exception?.let {
                    continuation.resumeWithException(it)
                } ?: continuation.resume(null)
            }
        }
    }

    /**
     * Resumes with true on success. A failure with an exception rethrows it into the caller, and
     * one without an exception yields false.
     */
    private class DeleteTokenListener(private val continuation: CancellableContinuation<Boolean>) : OnCompleteListener<Void> {
        override fun onComplete(task: Task<Void>) {
            if (!task.isSuccessful) {
                Timber.w(task.exception, "Deleting FCM registration token failed")
                task.exception?.let {
                    continuation.resumeWithException(it)
                } ?: continuation.resume(false)
            } else {
                continuation.resume(true)
            }
        }
    }

    suspend fun fetchTokenSafely(): String? {
        return try {
            fetchToken()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Deletes first so that the following fetch issues a new token. If deletion fails, no fetch is
     * attempted and null is returned.
     */
    suspend fun refreshToken(): String? {
        try {
            deleteToken()
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
        try {
            return fetchToken()
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    /**
     * Deletes the current token, so no push reaches this device until a new token is fetched and
     * sent. Like the members above, a failure is logged and returned as false, never thrown.
     */
    suspend fun clearPushId(): Boolean {
        return try {
            deleteToken()
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    /**
     * The coroutine stays suspended until Firebase completes the Task. Nothing here adds a
     * timeout.
     */
    private suspend fun fetchToken(): String? {
        return suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FetchTokenListener(continuation))
        }
    }

    private suspend fun deleteToken(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(DeleteTokenListener(continuation))
        }
    }
}
