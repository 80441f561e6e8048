/*
 * Binds one mentionable member to a list row: the member becomes the binding's model and is passed
 * to an avatar manager, and a row click hands the member to the item's callback. release also
 * clears the avatar manager.
 */
package ch.velsator.boardroom.feature.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cybevel.ModelCreator
import app.agenda.Member
import app.ui.holders.BindingViewHolder
import ui.binding.AbstractStepBinding

class MentionableUserViewHolder constructor(
    layoutId: Int,
    private val inflater: LayoutInflater,
    parent: ViewGroup,
    private val avatarManagerFactory: ModelCreator
) : BindingViewHolder(layoutId, inflater, parent) {
    /**
     * The cast is repeated on each access, so any binding that is not AbstractStepBinding throws
     * ClassCastException.
     */
    private val row get() = binding as AbstractStepBinding

    /**
     * Created once at construction from row.avatar, so the binding must already exist when the
     * holder is built.
     */
    private val avatarManager = avatarManagerFactory.create(row.avatar)

    override fun release() {
        super.release()
        avatarManager.clear()
    }

    override fun bindData(data: Any) {
        // Data that is not an Item throws ClassCastException here.
        data as Item
        bindItem(data)
    }

    fun bindItem(item: Item) {
        val member = item.member
        row.setModel(member)

        avatarManager.bindItem(member)
        // The listener is replaced on each bind, so clicks always use the most recently bound
        // item's callback.
        row.setClickListener {
            item.onItemClickCallback.invoke(member)
        }
    }

    data class Item(
        val member: Member,
        val onItemClickCallback: (member: Member) -> Unit
    )
}
