package ch.velsator.boardroom.feature.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cybevel.ModelCreator
import app.agenda.Member
import app.databinding.ItemMemberBinding
import app.ui.holders.BindingViewHolder

class CommentViewHolder2 constructor(
    layoutId: Int,
    private val inflater: LayoutInflater,
    parent: ViewGroup,
    private val avatarManagerFactory: ModelCreator
) : BindingViewHolder<ItemMemberBinding>(layoutId, inflater, parent) {
    /**
     * Created once per holder and cleared in release, so a released holder keeps no avatar state.
     */
    private val avatarManager = avatarManagerFactory.create(binding.avatar)

    override fun release() {
        super.release()
        avatarManager.clear()
    }

    override fun bindData(data: Any) {
        // Throws ClassCastException for anything other than Item.
        data as Item
        bindItem(data)
    }

    fun bindItem(item: Item) {
        val member = item.member
        binding.model = member

        avatarManager.bindItem(member)
        // Replaced on every bind so a recycled view reports its current member.
        binding.clickListener = View.OnClickListener {
            item.onItemClickCallback.invoke(member)
        }
    }

    data class Item(
        val member: Member,
        val onItemClickCallback: (member: Member) -> Unit
    )
}
