package tree

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * A Timber tree with a lowest priority: isLoggable answers true for an entry below level, which
 * the subclass then leaves out.
 */
abstract class BaseTree(private val level: Int) : Timber.Tree() {

    fun isLoggable(priority: Int, tag: String?, message: String, t: Throwable?): Boolean = priority < level

    /** One log line: time, priority letter and tag, then the message. */
    fun formatMessage(priority: Int, tag: String?, message: String): String =
        "${SimpleDateFormat(DATE_PATTERN, Locale.US).format(Date())} ${PRIORITY_LETTERS.getOrElse(priority) { '?' }}/${tag.orEmpty()}: $message"

    private companion object {
        const val PRIORITY_LETTERS = "??VDIWEA"
        const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS"
    }
}
