/*
 * Binds a Document into a list row. The binding receives the document, a flag set from its
 * password protection and a pluralized page-count subtitle. A click passes the document id to the
 * meeting handler. The leading icon loads in a coroutine started from this holder on the main
 * scheduler.
 */
package cybevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.agenda.Document
import app.di.factory.SyncableImageLoader
import app.schedulers.SchedulerProvider
import app.ui.holders.CoroutineViewHolder
import app.util.viewHolderContext
import app.viewmodel.HasLifecycle
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler
import kotlinx.coroutines.launch
import ui.binding.BaseDetailBinding3

class DocumentItemViewHolder(@LayoutRes layoutRes: Int, inflater: LayoutInflater, parent: ViewGroup, private val handler: MeetingDocumentHandler, private val lifecycleOwner: HasLifecycle, private val dispatchersProvider: SchedulerProvider, private val documentIconProvider: SyncableImageLoader) : CoroutineViewHolder(lifecycleOwner, dispatchersProvider, layoutRes, inflater, parent) {
    override fun bindData(data: Any) {
        // Throws ClassCastException if the adapter passes anything other than a Document.
        bindDocument((data as Document))
    }

    fun bindDocument(item: Document): Unit = with(binding as BaseDetailBinding3) {
        detailModel = item
        visible = item.passwordProtected
        // pageCount both picks the plural form and fills the format argument, e.g. 1 gives the
        // singular text and 12 the plural.
        subtitle = (viewHolderContext.resources.getQuantityString((R.plurals.card_pages_v2), (item.pageCount), (item.pageCount)))
        // The listener is replaced on each bind, so it always captures the document currently
        // shown.
        root.setOnClickListener { handleItemClick(item, it) }
        // Icon loading runs on the main scheduler because it writes into the leadingIcon view.
        launch(dispatchersProvider.mainScheduler) {
            val view = leadingIcon
            documentIconProvider.loadImage(item, view)
        }
    }

    /**
     * The clicked view is ignored; only the document id reaches the handler.
     */
    private fun handleItemClick(item: Document, view: View) {
        handler.onDocument(item.id)
    }
}
