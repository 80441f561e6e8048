/*
 * View holder for a filter row that shows its selection state and, for member filters, the
 * member's avatar. The avatar manager is created lazily on first use from the holder's binding,
 * and release clears it.
 */
package app.filterlist

import ch.velsator.boardroom.R
import cybevel.ModelCreator
import cybevel.UserAvatarManager
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.holders.BindingViewHolder
import ui.binding.SelectableItemBinding

class AvatarItemViewHolder(
		layoutId: Int,
		inflater: LayoutInflater,
		parent: ViewGroup,
		avatarManagerFactory: ModelCreator
) : BindingViewHolder(layoutId, inflater, parent){

	/**
	 * Built on first access, so the binding must by then be a SelectableItemBinding with its
	 * avatar view.
	 */
	private val avatarManagerLazy : Lazy<UserAvatarManager> = lazy {
		val icon = (binding as SelectableItemBinding).avatar
		val manager = avatarManagerFactory.create(icon)

		manager.options = UserAvatarManager.Options(
				hasBorder = false,
				fadeIn = true
		)

		return@lazy manager
	}

	private val avatarManager
		get() = avatarManagerLazy.value

	/**
	 * Reading avatarManager here creates the manager if no bind has created it yet, and then
	 * clears it.
	 */
	override fun release() {
		super.release()
		avatarManager.clear()
	}

	override fun bindData(data: Any) {
		bind(data as FilterData)
	}

	fun bind(item : FilterData){
		(binding as SelectableItemBinding).setSelectionModel(item)
		// A member takes precedence; an unassigned-assignee filter shows a fixed icon, and any
		// other item leaves the avatar as it is.
		when {
			item.member != null -> avatarManager.bindItem(item.member)
			item.assigneeFilterAndUnassigned -> (binding as SelectableItemBinding).avatar.icon.setImageResource(R.drawable.ic_block_capped)
		}
	}
}
