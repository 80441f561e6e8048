/*
 * Shows one presentation attendee as a list row whose binding must be an IconTitleBinding. An
 * avatar manager is built once from the row's memberInfo view with fade-in turned off, is given
 * the attendee's member on each bind, and is cleared when the holder is released.
 */
package app.avatar.list

import cybevel.ModelCreator
import cybevel.UserAvatarManager
import android.view.LayoutInflater
import android.view.ViewGroup
import presentation.PresentationAttendee
import app.ui.holders.BindingViewHolder
import ui.binding.IconTitleBinding

class AvatarListItemViewHolder(
    layout:Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    avatarManagerFactory: ModelCreator,
    private val clickListener: PresentationDialogHost
) : BindingViewHolder(layout, inflater, parent) {

    /**
     * Runs during construction, so the binding must already be an IconTitleBinding here or the
     * cast throws.
     */
    private val avatarManager: UserAvatarManager = avatarManagerFactory.create((binding as IconTitleBinding).memberInfo)

    init {
        this.avatarManager.options = UserAvatarManager.Options(fadeIn = false)
    }

    override fun release() {
        super.release()
        avatarManager.clear()
    }

    override fun bindData(data: Any) {
        // Any item that is not a PresentationAttendee makes this cast throw.
        bindItem(data as PresentationAttendee)
    }

    fun bindItem(item: PresentationAttendee) {
        // This bare cast narrows binding so the next two calls can use IconTitleBinding setters.
        binding as IconTitleBinding
        binding.setHeader(item)
        binding.setItem(clickListener)
        // Rebinding replaces the previous member's avatar for reused rows.
        avatarManager.bindItem(item.member)
    }
}
