/*
 * A view holder that binds one RoomItem into a SwitchBinding. A tap on the row goes to the
 * injected RoomClickListener with the room id and the group id.
 */
package ch.velsator.boardroom.feature.roomlist

import app.agenda.Group
import android.view.LayoutInflater
import android.view.ViewGroup
import click.RoomClickListener
import ui.binding.SwitchBinding
import app.ui.holders.BindingViewHolder

class RoomListAdapter(
    layout: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val clickHandler: RoomClickListener
) :
    BindingViewHolder(layout, inflater, parent) {

    override fun bindData(data: Any) {
        // data must be a RoomItem. Any other type makes the cast throw.
        bindItem(data as RoomItem)
    }

    /**
     * Assumes the holder's binding is a SwitchBinding, or the cast throws. The click lambda
     * captures this item, so a rebind replaces the listener with one for the new row.
     */
    fun bindItem(item: RoomItem) {
        (binding as SwitchBinding).apply {
            root.setOnClickListener {
                clickHandler.onRoomClick(item.roomId, item.group.id)
            }
            setValue(item.group)
            setFlagA(item.isHighlighted)
            setFlagB(item.isMarked)
        }
    }

    data class RoomItem(
        val roomId: String,
        val group: Group,
        val isMarked: Boolean,
        val isHighlighted: Boolean
    ) {
        override fun toString(): String =
            "Data(roomId=$roomId, group=$group, isMarked=$isMarked, isHighlighted=$isHighlighted)"
    }
}
