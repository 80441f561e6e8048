package app.util

import io.sentry.event.Event
import io.sentry.event.EventBuilder
import reporting.ReportSender

/**
 * Records one INFO event built from message and type.name through client().
 */
fun ReportSender.logEvent(message: String, type: AttachedTasksSyncTaskFactory) {
	client()
		.record(
			EventBuilder()
				.withLevel(Event.Level.INFO)
				.withLogger(type.name)
				.withMessage(message)
				.build()
		)
}
