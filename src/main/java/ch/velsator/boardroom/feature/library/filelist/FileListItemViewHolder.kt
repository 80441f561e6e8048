/*
 * Shows one of two kinds of row in a single label view: bindData casts the untyped item to
 * FileListItem, and bindItem picks by sealed subtype, writing either the plain name or the date
 * formatted with the formatter passed in at construction.
 */
package ch.velsator.boardroom.feature.library.filelist

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.LabelBinding
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import app.ui.holders.BindingViewHolder

class FileListItemViewHolder(
    layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val dateFormatter: DateTimeFormatter
) : BindingViewHolder(layoutId, inflater, parent) {

    override fun bindData(data: Any) {
        // Anything other than a FileListItem makes this cast throw ClassCastException.
        bindItem(data as FileListItem)
    }

    fun bindItem(item: FileListItem) {
        when (item) {
            is FileListItem.NameData -> bindName(item)
            is FileListItem.DateData -> bindDate(item)
        }
    }

    private fun bindName(item: FileListItem.NameData) {
        (binding as LabelBinding).label.text = item.name
    }

    private fun bindDate(item: FileListItem.DateData) {
        (binding as LabelBinding).label.text = dateFormatter.format(item.date)
    }

    sealed class FileListItem {
        data class NameData(
            val name: String
        ) : FileListItem()

        data class DateData(
            val date: LocalDate
        ) : FileListItem()
    }
}
