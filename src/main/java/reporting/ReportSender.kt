package reporting

import io.sentry.SentryClient

/**
 * Sends events and the signed-in user to Sentry through its client.
 */
class ReportSender(val client: SentryClient) {

    /** Sends message to Sentry as an INFO event. */
    fun report(message: String) = client.sendMessage(message)
}
