/*
 * Shows a one-line description of a preparedness action and forwards clicks on the row. setAction
 * chooses a string for each Action2 variant and fills in the agenda item's order label, plus the
 * count for comments. setupListener passes the action and the agenda item's id to the ItemBinder
 * on click. Each bind replaces the previous listener.
 */
package cybevel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.agenda.AgendaItem
import app.list.decor.ListItem
import app.preparedness.model.Action2
import app.ui.holders.BindingViewHolder
import ch.velsator.boardroom.R
import ui.binding.LabelBinding4

class PreparednessActionViewHolder(
    @LayoutRes resId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val preparednessActionClickListener: ItemBinder
) : BindingViewHolder(resId, inflater, parent) {

    override fun bindData(data: Any) {
        bindItem(data as ActionItem)
    }

    private fun setAction(context: Context, item: ActionItem) {
        val textBinding = binding as LabelBinding4
        when (val preparednessAction = item.action) {
            Action2.ActionNone -> {
                textBinding.text = context.getString(R.string.agenda_preparedness_action_none)
            }
            Action2.ActionIdle -> {
                // The label is null when the item has no agenda item, and it is passed to the
                // format string as it is.
                val itemCode = item.agendaItem?.orderLabel
                textBinding.text = context.getString(R.string.agenda_preparedness_action_idle, itemCode)
            }
            is Action2.ActionDocuments -> {
                val itemCode = item.agendaItem?.orderLabel
                textBinding.text = context.getString(R.string.agenda_preparedness_action_documents, itemCode)
            }
            is Action2.ActionComments -> {
                val count = preparednessAction.count
                val itemCode = item.agendaItem?.orderLabel
                // Argument order matters: count fills the first format position and the order
                // label fills the second.
                textBinding.text = context.getString(R.string.agenda_preparedness_action_comments, count, itemCode)
            }
        }
    }

    private fun setupListener(item: ActionItem) {
        itemView.setOnClickListener {
            // The id is null when there is no agenda item; the action is still sent.
            preparednessActionClickListener.bindItem(item.action, item.agendaItem?.id)
        }
    }

    fun bindItem(item: ActionItem) {
        setAction(itemView.context, item)
        setupListener(item)
    }

    data class ActionItem(
        val action: Action2,
        val agendaItem: AgendaItem?
    ) : ListItem {
        override fun toString() = "Data(action=$action, agendaItem=$agendaItem)"
    }
}
