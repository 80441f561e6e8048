/*
 * Timber tree that turns error-level log calls into ERROR events for an optional Sentry client. It
 * attaches the throwable when one is given, and a MessageInterface built by redact when the
 * message holds UUID-like or email-like text. A null client sends nothing.
 */
package app.di.factories

import android.util.Log
import io.sentry.SentryClient
import io.sentry.event.Event
import io.sentry.event.EventBuilder
import io.sentry.event.interfaces.ExceptionInterface
import io.sentry.event.interfaces.MessageInterface
import timber.log.Timber

class SentryTree(private var sentryClient: SentryClient?) : Timber.Tree() {
    private val sensitivePattern = Regex("([a-f0-9]{8}(?:-[a-f0-9]{4}){3}-[a-f0-9]{12})|([-a-z0-9~!\$%^&*_=+}{\\'?]+(?:\\.[-a-z0-9~!\$%^&*_=+}{\\'?]+)*@(?:[a-z0-9_][-a-z0-9_]*(\\.[-a-z0-9_]+)*\\.(?:[a-z0-9]){2,10}|(?:[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(?::[0-9]{1,5})?)")

    fun redact(message: String): Pair<List<String>, String> {
        val ids = arrayListOf<String>()
        return ids to message.replace(sensitivePattern) { mr ->
            ids.add(mr.value)
            "{}"
        }
    }

    override fun isLoggable(tag: String?, priority: Int) = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // isLoggable already drops priorities below WARN, and this also drops WARN, so only ERROR
        // and ASSERT reach sendEvent, and both are sent at level ERROR.
        when (priority) {
            Log.VERBOSE -> return
            Log.DEBUG -> return
            else -> if (priority < Log.ERROR) return
        }

        val (dynamicStrings, redactedMessage) = redact(message)
        val event = EventBuilder().withMessage(message).withLevel(Event.Level.ERROR)
        if (t != null) event.withSentryInterface(ExceptionInterface(t))
        if (dynamicStrings.isNotEmpty()) event.withSentryInterface(MessageInterface(redactedMessage, dynamicStrings))
        sentryClient?.sendEvent(event)
    }

    companion object
}
