/*
 * Fills a table with one row per committee, showing its name, date and status. Rows are inflated
 * only when the table has fewer children than items and are otherwise reused; release hides every
 * row instead of removing it. Binding makes visible only the rows it fills, so rows past the end
 * of a shorter list keep whatever visibility they had.
 */
package cybevel

import ch.velsator.boardroom.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.core.view.get
import app.agenda.AgendaItemType
import app.agenda.CommitteeInfo
import app.agenda.resIcon
import app.agenda.resTitle
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.LocalDate
import app.ui.holders.BindingViewHolder
import ui.binding.TableBinding

class CommitteesViewHolder(
    @LayoutRes resId: Int,
    private val inflater: LayoutInflater,
    parent: ViewGroup,
    private val dateFormatter: DateTimeFormatter,
) : BindingViewHolder(resId, inflater, parent) {

    override fun release() {
        super.release()
        (binding as TableBinding).table.children.forEach {
            // GONE hides the row and frees its space while keeping its views for the next bind.
            it.visibility = View.GONE
        }
    }

    override fun bindData(data: Any) {
        // The cast is unchecked: a list of another element type fails only when an element is
        // read.
        bindItems(data as List<CommitteeInfo>)
    }

    fun bindItems(item: List<CommitteeInfo>) {
        // Items are handled in index order, so for three items on an empty table rows 0, 1 and 2
        // are inflated one per step and each index exists before it is read.
        item.forEachIndexed { idx, committeeInfo ->
            ensureRow(idx)
            val cell = (binding as TableBinding).table[idx]
            bindCommittee(cell, committeeInfo)
        }
    }

    private fun bindCommittee(rowView: View, info: CommitteeInfo) {
        rowView.visibility = View.VISIBLE
        bindName(rowView, info.committee)
        bindDate(rowView, info.date)
        bindStatus(rowView, info.type)
    }

    private fun ensureRow(idx: Int) {
        // Because earlier indices were ensured first, the table holds at least idx rows here, so
        // one inflation is enough; passing true attaches the new row to the table directly.
        if ((binding as TableBinding).table.childCount <= idx) {
            inflater.inflate(
                R.layout.layout_committee_row,
                (binding as TableBinding).table,
                true
            )
        }
    }

    private fun bindName(view: View, name: String?) {
        view.findViewById<TextView>(R.id.committee_view)!!
            .text = name
    }

    private fun bindDate(view: View, date: LocalDate?) {
        view.findViewById<TextView>(R.id.date_view)!!
            .apply {
                // A known date is formatted and shown in the light green color; a missing one
                // shows the unknown-date string in half-transparent white.
                if (date != null) {
                    text = dateFormatter.format(date)
                    setTextColor(view.context.getColor(R.color.green_super_light))
                } else {
                    text = view.context.getString(R.string.meeting_date_unknown)
                    setTextColor(view.context.getColor(R.color.white_50))
                }
            }
    }

    private fun bindStatus(view: View, type: AgendaItemType) {
        view.findViewById<TextView>(R.id.status_view)!!
            .apply {
                // The text is the string resource returned by resIcon(), or empty when that is
                // null; the color comes from the resource returned by resTitle().
                val status = type.resIcon()?.let {
                    view.context.getString(it) ?: ""
                } ?: ""
                text = status
                setTextColor(view.context.getColor(type.resTitle()))
            }
    }
}
