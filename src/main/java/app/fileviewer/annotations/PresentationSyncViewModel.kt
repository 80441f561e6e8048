/*
 * Links the document viewer and presentation mode in both directions. While this device presents,
 * each page change is sent to presentationModeManager together with the document's agenda item.
 * While another device presents, its page numbers are exposed for the viewer to follow.
 * pageIndexFlow chains two small hand-written flows: the first drops states that are not
 * presenting elsewhere, and the second maps the rest to the active page.
 */
package app.fileviewer.annotations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.shareIn
import app.agenda.Meeting
import app.agenda.MessageType
import app.core.base.BaseViewModel
import app.schedulers.SchedulerProvider
import app.util.lastValue
import ch.velsator.boardroom.feature.fileviewer.Document
import ch.velsator.boardroom.feature.melrivik.entity.PresentationModeState as PresentationState
import melrivik.PresentationModeFlows
import melrivik.PresentationModeViewModel
import timber.log.Timber

class PresentationSyncViewModel(
    private val presentationModeManager: PresentationModeViewModel,
    private val getPresentationState: PresentationModeFlows,
    dispatchersProvider: SchedulerProvider
) : BaseViewModel(dispatchersProvider) {

    /**
     * Eager sharing with one replayed value starts collecting at construction, so
     * onPresentedPageChanged can read the latest value synchronously.
     */
    val presentationState = getPresentationState.runningTimerFlow.shareIn(this, SharingStarted.Eagerly, 1)

    /**
     * filterNotNull drops states that are not Active and Active states without a page.
     * distinctUntilChanged then removes repeats, so pages 3, 3, 4 yield 3 and then 4.
     */
    val pageIndexFlow = PageIndexFlow(FilteredDocumentFlow(presentationModeManager.stateFlow)).filterNotNull().distinctUntilChanged()

    val presentationModeFlow get() = getPresentationState.activeTimerFlow

    fun onPresentedPageChanged(document: Document?, meeting: Meeting?, page: Int) {
        // Page changes are reported only while the latest shared value equals true; any other
        // value skips the update.
        if (presentationState.lastValue() == true) {
            updatePresentation(document, page, meeting)
        }
    }

    private fun updatePresentation(document: Document?, page: Int, meeting: Meeting?) {
        // Invitation documents need no agenda lookup. They are sent with the invitation message
        // type value in place of an agenda id, and without a document id.
        if (document is Document.InvitationDocument) {
            presentationModeManager.notifyPresentation(MessageType.Invitation.value, page)
        } else {
            val documentId = document?.id
            val agendaId = meeting.findAgendaIdForDocument(document)
            // A null document, a null meeting or a document listed under no agenda item all lead
            // to a warning, and nothing is sent.
            if (documentId != null && agendaId != null) {
                presentationModeManager.notifyPresentation(agendaId, page, documentId)
            } else {
                Timber.w("Unable to update presentation, not matching agenda for document with id ${document?.id}")
            }
        }
    }

    /**
     * Finds the first agenda item, in list order, that lists a document with the same id, or null
     * when there is none.
     */
    private fun Meeting?.findAgendaIdForDocument(document: Document?): String? =
        this?.agendaItems?.firstOrNull { it.documents.any { it.id == document?.id } }?.id

    /**
     * Passes on only the states that are presenting elsewhere.
     */
    private class FilteredDocumentFlow(private val upstream: Flow<PresentationState>) : Flow<PresentationState> {

        override suspend fun collect(collector: FlowCollector<PresentationState>) {
            upstream.collect(FilteredCollector(collector))
        }

        private class FilteredCollector(val downstream: FlowCollector<PresentationState>) : FlowCollector<PresentationState> {

            override suspend fun emit(value: PresentationState) {
                if (value.isPresentingElsewhere) {
                    downstream.emit(value)
                }
            }
        }
    }

    /**
     * Maps each state to its presented page, or null when the state has none.
     */
    private class PageIndexFlow(private val upstream: Flow<PresentationState>) : Flow<Int?> {

        override suspend fun collect(collector: FlowCollector<Int?>) {
            upstream.collect(PageIndexCollector(collector))
        }

        private class PageIndexCollector(val downstream: FlowCollector<Int?>) : FlowCollector<PresentationState> {

            /**
             * The safe cast makes every state that is not Active emit null, and the null is then
             * removed by filterNotNull in pageIndexFlow.
             */
            override suspend fun emit(value: PresentationState) {
                (value as? PresentationState.Active)?.presentation?.page.let { downstream.emit(it) }
            }
        }
    }
}
