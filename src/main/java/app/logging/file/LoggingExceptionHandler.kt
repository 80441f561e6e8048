/*
 * Logs any uncaught exception through Timber, then hands it on to the wrapped parent handler.
 */
package app.logging.file

import timber.log.Timber

internal class LoggingExceptionHandler(private val parent: Thread.UncaughtExceptionHandler) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread?, e: Throwable?) {
        Timber.e(e)
        parent.uncaughtException(t, e)
    }
}
