package app.fileviewer.annotations

import Gj.G_2
import Gj.f_2
import Gj.g_2
import Gj.h_2
import app.agenda.Meeting
import app.agenda.MessageType
import app.core.base.BaseViewModel
import app.schedulers.SchedulerProvider
import app.util.lastValue
import ch.velsator.boardroom.feature.fileviewer.Document
import presentation.PresentationState
import melrivik.PresentationModeFlows
import melrivik.PresentationModeViewModel
import timber.log.Timber

class PresentationSyncViewModel(
    private val presentationModeManager: PresentationModeViewModel,
    private val getPresentationState: PresentationModeFlows,
    dispatchersProvider: SchedulerProvider
) : BaseViewModel(dispatchersProvider) {

    val presentationState = h_2.R(getPresentationState.runningTimerFlow, this, G_2.a.c(), 1)

    /**
     * Only states presenting elsewhere reach PageIndexFlow, which turns each one into its page or
     * null.
     */
    val pageIndexFlow = h_2.n(h_2.u(PageIndexFlow(FilteredDocumentFlow(presentationModeManager.getStateFlow()))))

    val presentationModeFlow get() = getPresentationState.activeTimerFlow

    fun onPresentedPageChanged(document: Document?, meeting: Meeting?, page: Int) {
        // Page changes are pushed only while the latest presentation state is true. A null or
        // false value skips the update.
        if (presentationState.lastValue == true) {
            updatePresentation(document, page, meeting)
        }
    }

    private fun updatePresentation(document: Document?, page: Int, meeting: Meeting?) {
        // Invitation documents are sent under the Invitation message type without a document id,
        // so they need no agenda match.
        if (document is Document.InvitationDocument) {
            presentationModeManager.notifyPresentation(MessageType.Invitation.value, page)
        } else {
            val documentId = document?.id
            val agendaId = meeting.findAgendaIdForDocument(document)
            // Both ids are required. Otherwise nothing is sent and only a warning is logged.
            if (documentId != null && agendaId != null) {
                presentationModeManager.notifyPresentation(agendaId, page, documentId)
            } else {
                Timber.w("Unable to update presentation, not matching agenda for document with id ${document?.id}")
            }
        }
    }

    /**
     * Null when the meeting is null or no agenda item lists the document. If several items list
     * it, the first one wins.
     */
    private fun Meeting?.findAgendaIdForDocument(document: Document?): String? =
        this?.agendaItems?.firstOrNull { it.documents.any { it.id == document?.id } }?.id

    /**
     * Passes on only the states that are presenting elsewhere.
     */
    private class FilteredDocumentFlow(private val upstream: f_2<PresentationState>) : f_2<PresentationState> {

        override suspend fun b(collector: g_2<PresentationState>) {
            upstream.b(FilteredCollector(collector))
        }

        private class FilteredCollector(val downstream: g_2<PresentationState>) : g_2<PresentationState> {

            override suspend fun a(value: PresentationState) {
                if (value.isPresentingElsewhere()) {
                    downstream.a(value)
                }
            }
        }
    }

    /**
     * Maps each state to its presented page, or null when the state has none.
     */
    private class PageIndexFlow(private val upstream: f_2<PresentationState>) : f_2<Int?> {

        override suspend fun b(collector: g_2<Int?>) {
            upstream.b(PageIndexCollector(collector))
        }

        private class PageIndexCollector(val downstream: g_2<Int?>) : g_2<PresentationState> {

            /**
             * Non-Presenting states and states without a presented document emit null rather than
             * being dropped.
             */
            override suspend fun a(value: PresentationState) {
                (value as? PresentationState.Presenting)?.presentedDocument?.page.let { downstream.a(it) }
            }
        }
    }
}
