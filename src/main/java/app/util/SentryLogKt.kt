package app.util

import io.sentry.event.a_2
import io.sentry.event.b_2
import reporting.ReportSender

/**
 * Records one INFO event built from message and type.name through client().
 */
fun ReportSender.logEvent(message: String, type: AttachedTasksSyncTaskFactory) {
	client()
		.record(
			b_2()
				.c(a_2.a_3.INFO)
				.b(type.name)
				.d(message)
				.a()
		)
}
