package app.comments2

import app.schedulers.SchedulerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reporting.ReportSender

/**
 * Leaves a trace in the crash reports of each comment the user creates, answers, edits or deletes.
 * Sending runs on the IO dispatcher, so callers never wait for it.
 */
class CommentSentryReporter(
    private val schedulerProvider: SchedulerProvider,
    private val sender: ReportSender
) {

    fun commentCreated(meetingId: String, agendaItem: String?, documentId: String?, commentId: String) =
        send("comment created", meetingId, agendaItem, documentId, commentId)

    fun commentReplied(meetingId: String, agendaItem: String?, documentId: String?, commentId: String) =
        send("comment replied", meetingId, agendaItem, documentId, commentId)

    fun commentEdited(meetingId: String, agendaItem: String?, documentId: String?, commentId: String) =
        send("comment edited", meetingId, agendaItem, documentId, commentId)

    fun commentDeleted(meetingId: String, agendaItem: String?, documentId: String?, commentId: String) =
        send("comment deleted", meetingId, agendaItem, documentId, commentId)

    private fun send(what: String, meetingId: String, agendaItem: String?, documentId: String?, commentId: String) {
        CoroutineScope(schedulerProvider.ioScheduler).launch {
            sender.report("$what: $commentId (meeting $meetingId, agenda item $agendaItem, document $documentId)")
        }
    }
}
