/*
 * Turns a ComponentItem into a flag and two localized texts on a DualTextBinding layout. bindItem
 * sets the flag from areAllActionCompleted first. It then picks a string resource for the
 * Preparedness variant twice, once for the secondary text and once for the primary text. Strings
 * are read through the item view's context.
 */
package cybevel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.preparedness.model.Preparedness
import app.ui.holders.BindingViewHolder
import ch.velsator.boardroom.R
import ui.binding.DualTextBinding

class ComponentViewHolder(
    @LayoutRes resId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup
) : BindingViewHolder(resId, inflater, parent) {

    override fun bindData(data: Any) {
        bindItem(data as ComponentItem)
    }

    /**
     * Despite its name, this writes the secondary text. The when is an expression with no else
     * branch, so it must cover every Preparedness variant. Adding a variant stops this from
     * compiling until a string is chosen for it.
     */
    private fun setTitle(context: Context, item: ComponentItem) {
        val textBinding = binding as DualTextBinding
        with(item.component) {
            textBinding.setSecondary(context.getString(
                when (this) {
                is Preparedness.PreparednessDocuments -> R.string.agenda_preparedness_component_documents
                is Preparedness.PreparednessReady -> R.string.agenda_preparedness_component_ready
                Preparedness.PreparednessPending -> R.string.agenda_preparedness_component_pending
                Preparedness.PreparednessDone -> R.string.agenda_preparedness_component_done
            }
            ))
        }
    }

    /**
     * Despite its name, this writes the primary text. Only the documents variant formats its
     * string with data, passing count into two format positions; for example, count 3 fills both
     * positions with 3.
     */
    private fun setSubtitle(context: Context, item: ComponentItem) {
        val textBinding = binding as DualTextBinding
        with(item) {
            textBinding.setPrimary(when (component) {
                is Preparedness.PreparednessDocuments -> context.getString(
                    R.string.agenda_preparedness_component_documents_subtitle,
                    component.count,
                    component.count
                )
                is Preparedness.PreparednessReady -> context.getString(R.string.agenda_preparedness_component_ready_subtitle)
                Preparedness.PreparednessPending -> context.getString(R.string.agenda_preparedness_component_pending_subtitle)
                Preparedness.PreparednessDone -> context.getString(R.string.agenda_preparedness_component_done_subtitle)
            })
        }
    }

    fun bindItem(item: ComponentItem) {
        val context = itemView.context
        with(binding as DualTextBinding) {
            setFlag(item.areAllActionCompleted)
        }
        setTitle(context, item)
        setSubtitle(context, item)
    }

    data class ComponentItem(
        val component: Preparedness,
        val areAllActionCompleted: Boolean
    ) {
        /**
         * Prints "Data(...)" instead of the class name. Equality and hashing are still the
         * generated ones.
         */
        override fun toString() =
            "Data(component=$component, areAllActionCompleted=$areAllActionCompleted)"
    }
}
