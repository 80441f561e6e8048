package quavafen.retryhandler

import handler.RetryHandler
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Request

internal class Http429RetryHandler : RetryHandler {

    companion object {
        const val maxRetryCount = 8
    }

    /**
     * Locale.US so English day and month names parse whatever the device locale.
     */
    private val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)

    /**
     * Delay in milliseconds before retrying; -1 signals no retry, as for any result outside the
     * 429 branch with a usable Retry-After.
     */
    override fun a(request: Request, result: Result<*>, retryCount: Int, maxRetries: Int): Long {
        if (result.isSuccess) {
            val response = result.getOrNull() as Response<*>?

            if (response?.isSuccessful == false) {
                if (response.code() == 429) {
                    val retryAfter = response.headers()["Retry-After"]
                    if (retryAfter != null) {
                        // Seconds form first, e.g. "120" gives 120000; otherwise an HTTP date;
                        // unparsable or past values give -1.
                        return parseDelaySeconds(retryAfter)
                            ?: parseHttpDateDelay(retryAfter)
                            ?: -1
                    }
                } else {
                    // Not a 429, no retry necessary
                    return -1
                }
            }
        }

        return -1
    }

    /**
     * Extract backoff period for HTTP 429 in seconds
     * and convert it to milliseconds.
     * The header 'Retry-After' responses are either in seconds or in a date format.
     */
    private fun parseDelaySeconds(retryAfterHeader: String): Long? {
        return try {
            val delaySeconds = retryAfterHeader.toLong()
            return TimeUnit.SECONDS.toMillis(delaySeconds)
        } catch (e: Exception) {
            null
        }
    }

    // Milliseconds from now until the given date, or null if it is unparsable or already past.
    private fun parseHttpDateDelay(httpDate: String): Long? {
        val backoffTime = parseHttpDate(httpDate)
        if (backoffTime != null) {
            val now = Calendar.getInstance().timeInMillis
            // A date exactly equal to now yields zero delay.
            if (backoffTime >= now) {
                return backoffTime - now
            }
        }
        return null
    }

    private fun parseHttpDate(httpDate: String): Long? {
        return try {
            val backoffDate = dateFormat.parse(httpDate)
            backoffDate?.time
        } catch (e: Exception) {
            null
        }
    }
}
