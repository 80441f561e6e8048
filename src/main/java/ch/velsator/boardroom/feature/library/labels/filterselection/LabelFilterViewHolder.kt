/*
 * Binds one label row in the filter list, showing the label's name and selected state and passing
 * clicks to the listener. The subtitle shows a count stored on the item. When no count is stored
 * yet, a coroutine started through the lifecycle-bound holder loads it from the repository with
 * the row's room selection. It then writes the count to the binding and stores it on the Data, so
 * a later bind of the same object shows it without another load.
 */
package ch.velsator.boardroom.feature.library.labels.filterselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.factory.DocumentRepository
import app.main.RoomListViewModel
import app.schedulers.SchedulerProvider
import app.ui.holders.CoroutineViewHolder
import app.ui.items.LabelListener
import app.viewmodel.HasLifecycle
import kotlinx.coroutines.launch
import app.model.Label
import app.model.getLabelType
import ui.binding.HeaderBinding

class LabelFilterViewHolder(
    @LayoutRes layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val listener: LabelListener,
    private val libraryRepository: DocumentRepository,
    private val lifecycleOwner: HasLifecycle,
    private val dispatchersProvider: SchedulerProvider
) : CoroutineViewHolder(lifecycleOwner, dispatchersProvider, layoutId, inflater, parent) {

    override fun bindData(model: Any) {
        bindItem(model as Data)
    }

    fun bindItem(item: Data) = with(binding as HeaderBinding) {
        enabled = item.selected
        name = item.label.name

        root.setOnClickListener { listener.onLabelClicked(item.label) }

        // Until a count has been stored, the subtitle is set to null.
        subtitle = item.count?.toString()
        if (item.count == null) {
            launch {
                val count = libraryRepository.loadWithFilter(item.label.id, item.label.getLabelType(), item.roomSelectorFilter)
                (binding as HeaderBinding).subtitle = count.toString()
                item.count = count
            }
        }

    }

    data class Data(
        val label: Label,
        val roomSelectorFilter: RoomListViewModel.RoomSelection,
        val selected: Boolean
    ) {
        /**
         * Declared outside the constructor, so it is not part of the data class's equals, hashCode
         * or copy; bindItem fills it once the load finishes.
         */
        var count: Int? = null
    }
}
