/*
 * Shows a document row that may act as the header of an expandable group. Each holder registers a
 * chevron rotator in the ItemGroup it receives, and setExpanded and dispatchAction just forward to
 * that group, so the chevron follows the expand state. bindDocument syncs the group with
 * Data.isExpanded and fills the binding. It also starts the thumbnail load in the holder's
 * coroutine scope on the main scheduler.
 */
package app.factories

import android.view.LayoutInflater
import android.view.ViewGroup
import app.agenda.AgendaItemType
import app.agenda.Document
import app.databinding.ItemExpandableDocumentBinding
import app.di.factory.SyncableImageLoader
import app.list.decor.Expandable
import app.list.decor.ExpandableHolder
import app.list.decor.ItemGroup
import app.schedulers.SchedulerProvider
import app.ui.animation.ChevronRotator
import app.ui.holders.CoroutineViewHolder
import app.util.viewHolderContext
import app.view.ext.setVisibleIf
import app.viewmodel.HasLifecycle
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler
import kotlinx.coroutines.launch

/**
 * ViewHolder used to display a document inside the meeting.
 */
internal class ExpandableDocumentHolder(
  viewType: Int,
  inflater: LayoutInflater,
  parent: ViewGroup,
  private val handler: MeetingDocumentHandler,
  private val lifecycleOwner: HasLifecycle,
  private val dispatchersProvider: SchedulerProvider,
  private val getDocumentIcon: SyncableImageLoader,
  private val expandHandlers: ItemGroup
) : CoroutineViewHolder(
  lifecycleOwner,
  dispatchersProvider,
  viewType,
  inflater,
  parent
), ExpandableHolder {

  init {
    // The rotator is added at construction rather than on each bind, so rebinding a recycled
    // holder does not add more rotators to the group.
    expandHandlers.items.add(ChevronRotator((binding as ItemExpandableDocumentBinding).chevron))
  }

  override fun setExpanded(expanded: Boolean) {
    expandHandlers.setExpanded(expanded)
  }

  override fun dispatchAction(action: Expandable.ExpandAction) {
    expandHandlers.dispatchAction(action)
  }

  override fun bindData(data: Any) {
    bindDocument(data as Data)
  }

  fun bindDocument(item: Data) {
    item.let { item ->
      val doc = item.document
      val binding = binding as ItemExpandableDocumentBinding
      // This runs first on every bind so a recycled holder does not keep the previous item's
      // expand state.
      expandHandlers.setExpanded(item.isExpanded)
      binding.document = doc
      binding.isPasswordProtected = doc.passwordProtected
      // Unlike DocumentDateHolder's description, the page count is set even for password-protected
      // documents; the protection flag goes to the binding separately.
      binding.pageCountText = viewHolderContext.resources.getQuantityString(R.plurals.card_pages_v2, doc.pageCount, doc.pageCount)
      binding.root.setOnClickListener { handler.onDocument(doc.id) }
      binding.chevron.setVisibleIf(item.isOutdatedHeader)
      // The holder does not toggle itself; it only calls the item's onExpand callback. The chevron
      // is visible, and so clickable, only for outdated-header items.
      binding.chevron.setOnClickListener { item.onExpand() }
      binding.isSelected = item.selected
      binding.level = item.level
      binding.type = item.type
      launch(dispatchersProvider.mainScheduler) {
        getDocumentIcon.loadImage(doc, binding.thumbnail)
      }
    }
  }

  data class Data(
    val document: Document,
    val level: Int,
    val type: AgendaItemType,
    val selected: Boolean,
    val isOutdatedHeader: Boolean,
    override val isExpanded: Boolean,
    val onExpand: () -> Unit
  ) : Expandable
}
