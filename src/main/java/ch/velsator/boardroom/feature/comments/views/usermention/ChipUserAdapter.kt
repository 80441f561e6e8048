/*
 * Provides the dropdown rows for mentioning members. The full member list arrives asynchronously
 * from a Deferred awaited on the main thread and is stored in members, then copied into the
 * adapter's own items. ChipUserFilter narrows members by a case-insensitive name prefix and
 * publishes its result back through refreshItems. As a result, members always stays the unfiltered
 * source while the adapter items hold only what is shown. Rows are inflated through data binding
 * into a ViewHolder that lives in the root view's tag and is rebound whenever a view is reused.
 */
package ch.velsator.boardroom.feature.comments.views.usermention

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import cybevel.ModelCreator
import cybevel.UserAvatarManager
import ui.binding.AbstractStepBinding
import app.agenda.Member
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChipUserAdapter(
    private val layoutInflater: LayoutInflater,
    @LayoutRes private val layoutResource: Int,
    private val avatarManagerFactory: ModelCreator,
    private val mentionables: Deferred<List<Member>>,
    private val onMemberClickListener: (Member) -> Unit
) : ArrayAdapter<Member>(layoutInflater.context, layoutResource) {

    /**
     * Unfiltered list; the adapter's items may be a filtered subset of it.
     */
    private var members = listOf<Member>()

    private val filterLazy by lazy { ChipUserFilter(this) }
    override fun getFilter(): ChipUserFilter = filterLazy

    init {
        // Until the Deferred completes, both members and the adapter items stay empty.
        GlobalScope.launch(Dispatchers.Main) {
            setMembers(mentionables.await())
        }
    }

    class ViewHolder(
        layoutInflater: LayoutInflater,
        @LayoutRes layoutResource: Int,
        parent: ViewGroup,
        avatarManagerFactory: ModelCreator,
        private val onMemberClickListener: (Member) -> Unit
    ) {
        val binding: AbstractStepBinding =
            DataBindingUtil.inflate(layoutInflater, layoutResource, parent, false)

        private val avatarManager: UserAvatarManager =
            avatarManagerFactory.create(binding.avatar)

        init {
            // The tag lets getView recover this holder from a recycled convertView instead of
            // inflating again.
            binding.root.tag = this
        }

        fun bind(member: Member) {
            binding.setModel(member)
            binding.setClickListener { onMemberClickListener(member) }
            // The holder is reused across positions, so avatar state is cleared before the new
            // member is bound.
            avatarManager.clear()
            avatarManager.bindItem(member, member.initials)
        }
    }

    /**
     * True while nothing is filtered out: with 5 members and a count of 5 it returns true, and
     * after filtering down to 2 it returns false.
     */
    fun areAllMembersShown() = members.size == count

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder = if (convertView == null) {
            ViewHolder(
                layoutInflater,
                layoutResource,
                parent,
                avatarManagerFactory,
                onMemberClickListener
            )
        } else {
            convertView.tag as ViewHolder
        }

        val member = getItem(position)
        if (member != null) {
            viewHolder.bind(member)
        }

        return viewHolder.binding.root
    }

    /**
     * Restores the full list after filtering without awaiting the Deferred again.
     */
    fun reapplyMembers() {
        setMembers(members)
    }

    private fun setMembers(members: List<Member>) {
        refreshItems(members)
        this.members = members
    }

    class ChipUserFilter(private val chipUserAdapter: ChipUserAdapter) : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val result = FilterResults()
            // A null constraint returns every member; an empty constraint does too, since every
            // name starts with an empty prefix.
            if (constraint != null) {
                val filteredElements = mutableListOf<Member>()
                chipUserAdapter.members.forEach { member ->
                    // Ignore case
                    if (member.name.startsWith(constraint, true)) {
                        filteredElements += member
                    }
                }
                result.values = filteredElements
                result.count = filteredElements.size
            } else {
                result.values = chipUserAdapter.members
                result.count = chipUserAdapter.members.size
            }
            return result
        }

        /**
         * Both branches of performFiltering store a List of Member, which is what the cast relies
         * on.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {

            // Refresh the items
            chipUserAdapter.refreshItems(results.values as List<Member>)
        }
    }

    private fun refreshItems(items: List<Member>) {
        clear()
        addAll(items)
        notifyDataSetChanged()
    }
}
