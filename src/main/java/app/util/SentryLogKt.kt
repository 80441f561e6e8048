package app.util

import io.sentry.event.Event
import io.sentry.event.EventBuilder
import reporting.ReportSender

/**
 * Records one INFO event built from message and category.name through client.
 */
fun ReportSender.logEvent(message: String, category: NavTab) {
	client
		.sendEvent(
			EventBuilder()
				.withLevel(Event.Level.INFO)
				.withLogger(category.name)
				.withMessage(message)
				.build()
		)
}
