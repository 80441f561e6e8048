/*
 * Recycler view holder for one member avatar; it hands its binding, cast to IconItemBinding, to a
 * manager from the factory and delegates binding and release to it.
 */
package cybevel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.agenda.Member
import app.ui.holders.BindingViewHolder
import ui.binding.IconItemBinding

class AvatarViewHolder(
    @LayoutRes layout: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    avatarManagerFactory: ModelCreator,
) : BindingViewHolder(layout, inflater, parent) {

    private val avatarManager = avatarManagerFactory.create(binding as IconItemBinding)

    override fun release() {
        super.release()
        // Clearing cancels any avatar load still running, so it cannot land on a recycled row.
        avatarManager.clear()
    }

    override fun bindData(data: Any) {
        // Only Member data is accepted; anything else fails this cast.
        bindItem(data as Member)
    }

    fun bindItem(item: Member) {
        avatarManager.bindItem(item)
    }

}
