package cybevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.agenda.AgendaItem
import app.agenda.resIcon
import app.agenda.resTitle
import app.state.Once
import app.ui.holders.CoroutineViewHolder
import app.util.viewHolderContext
import app.view.ext.setVisible
import app.schedulers.SchedulerProvider
import app.viewmodel.HasLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.DetailBinding2 as DetailBinding

class AgendaItemViewHolder(
    @LayoutRes layoutRes: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val lifecycleOwner: HasLifecycle,
    private val dispatchersProvider: SchedulerProvider,
    private val meetingDurationFormatter: AgendaItemFormatter,
    private val commentsBubbleClickHandler: TitleListener,
    private val addCommentClickHandler: SelectionListener,
    private val areCommentsBlocked: Flow<Boolean?>,
    private val unreadCommentsCount: Lazy<ItemRepository>
) : CoroutineViewHolder(lifecycleOwner, dispatchersProvider, layoutRes, inflater, parent), HasTitle {
    init {
        // The holder itself is the lifecycle owner, so this observation spans the holder's
        // lifetime rather than a single bind. A null value is passed straight to isExpanded.
        areCommentsBlocked.asLiveData().observe(this, Observer {
            binding<DetailBinding>().setExpanded(it)
            // Applies the change now instead of on the next frame.
            binding<DetailBinding>().executePendingBindings()
        })
    }

    override var title: String? = null

    private fun DetailBinding.updateNoteVisibility(item: AgendaItem) {
        // Inside with, the local presenter (the item's text) shadows the binding's presenter view.
        // setVisible acts on the view, and whitespace-only text counts as missing.
        with(labelThree) {
            val presenter = item.presenter
            if (presenter == null || presenter.isBlank()) setVisible(false)
        }
    }

    private fun DetailBinding.updateStatusColor(item: AgendaItem) {
        setPosition(viewHolderContext.getColor(item.resTitle()))
    }

    private fun observeUnreadCount(id: String) {
        // Each bind starts a new collection. The repository behind the Lazy is first created here,
        // on the computation dispatcher.
        launch(dispatchersProvider.computationScheduler) {
            unreadCommentsCount.value.openItem(id).collect(CountFlowCollector())
        }
    }

    private inner class CountFlowCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            emitCount(value)
        }

        /**
         * Binding fields are only written on the main dispatcher, while counting runs on the
         * computation one.
         */
        private suspend fun emitCount(count: Int) = withContext(dispatchersProvider.mainScheduler) {
            binding<DetailBinding>().setSortOrder(count)
        }
    }

    private fun bindCommentsLabel(item: AgendaItem) {
        // With no icon resource, the title is set to null.
        binding<DetailBinding>().setTitle(item.resIcon()?.let { viewHolderContext.getString(it) })
    }

    private fun bindMeetingDuration(item: AgendaItem) {
        binding<DetailBinding>().setSubtitle(meetingDurationFormatter.formatRange(item.start, item.duration))
    }

    private fun bindCommentsBubbleClick(item: AgendaItem) {
        binding<DetailBinding>().setLongClickListener(View.OnClickListener { commentsBubbleClickHandler.onTitleChanged(item.id) })
    }

    private fun bindAddCommentClick(item: AgendaItem) {
        binding<DetailBinding>().setClickListener(View.OnClickListener {
            addCommentClickHandler.onSelect(Once(item.id))
        })
    }

    override fun release() {
        super.release()
        title = null
    }

    override fun bindData(data: Any) {
        // Any non-AgendaItem data, null included, throws ClassCastException.
        bindItem(data as AgendaItem)
    }

    fun bindItem(item: AgendaItem) {
        title = item.id
        with(binding<DetailBinding>()) {
            // The item is set before the helpers run, so their values are applied on top of what
            // the layout derives from it.
            setDetail(item)
            updateNoteVisibility(item)
            bindMeetingDuration(item)
            bindCommentsLabel(item)
            bindCommentsBubbleClick(item)
            bindAddCommentClick(item)
            updateStatusColor(item)
            observeUnreadCount(item.id)
        }
    }
}
