/*
 * Renders one meeting document row into a FileInfoBinding. bindData casts the adapter's payload to
 * Data, and bindDocument fills in the file info, a description, an optional replacement-date
 * subtitle and the selection state, then makes a row click report the document id to the handler.
 */
package app.factories

import android.view.LayoutInflater
import android.view.ViewGroup
import app.agenda.Document
import ui.binding.FileInfoBinding
import org.threeten.bp.format.DateTimeFormatter
import time.Clock
import app.ui.holders.BindingViewHolder
import app.util.viewHolderContext
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler

/**
 * ViewHolder used to display a document inside the meeting document section.
 */
internal class DocumentDateHolder(
  viewType: Int,
  inflater: LayoutInflater,
  parent: ViewGroup,
  private val handler: MeetingDocumentHandler,
  private val clock: Clock,
  private val dateFormatter: DateTimeFormatter
) : BindingViewHolder(viewType, inflater, parent) {

  /**
   * Parts are joined with single spaces. Page count is left out for password-protected documents,
   * so a protected, unannotated document yields an empty string, while an open 3-page annotated
   * one yields the pages plural followed by the bracketed label.
   */
  private fun buildDescription(document: Document): String = sequence {
      if (!document.passwordProtected) {
          yield(
            viewHolderContext.resources.getQuantityString(
              R.plurals.card_pages_v2,
              document.pageCount, document.pageCount
            )
          )
      }
      if (document.annotated) {
        yield("(${viewHolderContext.getString(R.string.card_meeting_document_annotated_label)})")
      }
    }
    .toList()
    .joinToString(" ")

  override fun bindData(data: Any) {
    bindDocument(data as Data)
  }

  fun bindDocument(item: Data) {
    val doc = item.document
    val binding = binding as FileInfoBinding
    binding.setFileInfo(doc)
    binding.setTitle(buildDescription(doc))
    val replacement = doc.replaceAt
    // With no replaceAt the subtitle is null; otherwise it is the copy text followed by replaceAt,
    // formatted in the clock's time zone.
    binding.setSubtitle(replacement?.let {
      it.let {
        "${viewHolderContext.getString(R.string.card_meeting_document_copy_text)} ${dateFormatter.format(
          it.atZone(clock.timeZone())
        )}"
      }
    })
    binding.root.setOnClickListener { handler.onDocument(doc.id) }
    binding.setSelected(item.selected)
  }

  data class Data(
    val document: Document,
    val selected: Boolean
  )
}
