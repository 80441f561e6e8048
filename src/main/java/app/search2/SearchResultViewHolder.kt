/*
 * Fills a DetailBinding row from a SearchResult. The label depends on the result type, the
 * subtitle is the meeting time range, and the icon resource, a one-letter type title and the type
 * color are copied onto the binding. bindData casts an untyped item to Data before binding.
 */
package app.search2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.search.model.SearchResult
import app.search2.SearchResultIcons.getIconResource
import app.ui.holders.BindingViewHolder
import app.util.viewHolderContext
import app.util2.NullSafe
import ch.velsator.boardroom.R
import ch.velsator.boardroom.feature.search.entities.SearchResultType
import java.util.Locale
import ui.binding.DetailBinding

class SearchResultViewHolder(
    @LayoutRes layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val handler: ItemClickListener,
    private val getStartEndTimeFormattedWithLocalZone: EventTimeRangeFormatter
) : BindingViewHolder(layoutId, inflater, parent) {

    data class Data(val searchResult: SearchResult)

    /**
     * Example: a MeetingDocument or AgendaItem shows its meetingName, Unknown and Meeting get a
     * null label, and the two document kinds use fixed strings.
     */
    private fun subtitleFor(item: Data): String? {
        return when (item.searchResult.type) {
            SearchResultType.Unknown, SearchResultType.Meeting -> null
            SearchResultType.MeetingDocument, SearchResultType.AgendaItem -> item.searchResult.meetingName
            SearchResultType.CorporateDocument -> viewHolderContext.getString(R.string.corporate)
            SearchResultType.PrivateDocument -> viewHolderContext.getString(R.string.private_folder)
        }
    }

    /**
     * Both meetingStart and meetingEnd go to NullSafe.letTwoNonNull, so the result may be null.
     * formatRange moves both ends into the clock's zone.
     */
    private fun formatTimeRange(item: Data): String? {
        return NullSafe.letTwoNonNull(
            item.searchResult.meetingStart,
            item.searchResult.meetingEnd
        ) { start, end ->
            getStartEndTimeFormattedWithLocalZone.formatRange(start, end)
        }
    }

    override fun bindData(data: Any) {
        // The cast is unchecked: any item other than Data throws ClassCastException.
        bind(data as Data)
    }

    fun bind(item: Data) {
        with(binding as DetailBinding) {
            detailItem = item.searchResult
            // The click listener is handed to the binding as status, so click handling lives in
            // the layout's binding expressions.
            status = handler
            entries = item.searchResult.groups
            label = subtitleFor(item)
            // Example: a start and end on the same local day give the full start text and an end
            // shown only as an hour.
            subtitle = formatTimeRange(item)

            count = getIconResource(item.searchResult)
            // agendaItemTypeName is used as a string resource id. The text is upper-cased with the
            // device's default locale before take(1) is applied. A null type name gives a null
            // title.
            title = item.searchResult.agendaItemTypeName?.let { typeNameLabel ->
                viewHolderContext.getString(typeNameLabel)?.uppercase(Locale.getDefault())?.let { it.take(1) }
            }
            colorRes = item.searchResult.agendaItemTypeColor
        }
    }
}
