/*
 * Binds one agenda row. The holder casts the data to Data and fills AgendaItemBaseBinding with the
 * item, its highlight, a subtitle string and colour, and the formatted start time. A click sends
 * the item id to the handler. Then one of two ConstraintSets is applied. Both sets are cloned from
 * the container when the holder is built. The restricted set also centres the subtitle and time
 * vertically and is used only for NoAccess items.
 */
package app.factories

import ch.velsator.boardroom.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.agenda.AgendaItem
import app.agenda.AgendaItemType
import app.agenda.resIcon
import app.agenda.resTitle
import app.ui.holders.BindingViewHolder
import app.util.viewHolderContext
import ch.velsator.boardroom.feature.meeting.MeetingDocumentHandler
import ui.binding.AgendaItemBaseBinding

class AgendaItemHolder(
    @LayoutRes layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val handler: MeetingDocumentHandler,
    private val hourFormatter: org.threeten.bp.format.DateTimeFormatter,
    private val clock: org.threeten.bp.Clock,
) :
    BindingViewHolder(layoutId, inflater, parent) {

    private val accessibleConstraints = ConstraintSet()
    /**
     * Same layout as accessibleConstraints, except that subtitleText and timeText are centred
     * vertically on the parent.
     */
    private val restrictedConstraints = ConstraintSet()

    init {
        accessibleConstraints.clone((binding as AgendaItemBaseBinding).container)
        restrictedConstraints.clone((binding as AgendaItemBaseBinding).container)
        // The 0 is ConstraintSet.PARENT_ID, so the view is centred between the parent's top and
        // bottom.
        restrictedConstraints.centerVertically(R.id.subtitleText, 0)
        restrictedConstraints.centerVertically(R.id.timeText, 0)
    }

    override fun bindData(data: Any) {
        val item = data as Data
        val agendaItem = item.agendaItem
        val binding = binding as AgendaItemBaseBinding

        binding.setAgendaItem(agendaItem)
        binding.setHighlighted(item.selected)

        bindStatusText(agendaItem)
        bindTextColor(agendaItem)
        bindTime(agendaItem)

        binding.root.setOnClickListener {
            handler.onAgendaItem(agendaItem.id)
        }

        // Every bind applies one of the two sets, so a recycled row never keeps the layout left by
        // a previous item of the other kind.
        if (agendaItem.type != AgendaItemType.NoAccess) {
            accessibleConstraints.applyTo(binding.container)
        } else {
            restrictedConstraints.applyTo(binding.container)
        }
    }

    private fun bindTime(agendaItem: AgendaItem) {
        // The start time is formatted in the clock's zone. A null start passes null to
        // setLocation.
        val formatter = hourFormatter.withZone(clock.zone)
        (binding as AgendaItemBaseBinding).setLocation(agendaItem.start?.let(formatter::format))
    }

    private fun bindTextColor(agendaItem: AgendaItem) {
        // The resTitle() result is used here as a colour resource for the subtitle text.
        val textColor = agendaItem.resTitle()
        (binding as AgendaItemBaseBinding).subtitleText.setTextColor(
            ContextCompat.getColor(viewHolderContext, textColor)
        )
    }

    private fun bindStatusText(item: AgendaItem) {
        val binding = binding as AgendaItemBaseBinding
        // When resIcon() returns null, the subtitle is set to null rather than looked up as a
        // string.
        binding.setSubtitle(item.resIcon()?.let { viewHolderContext.getString(it) })
    }

    data class Data(val agendaItem: AgendaItem, val selected: Boolean)
}
