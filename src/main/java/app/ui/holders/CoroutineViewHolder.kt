package app.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.schedulers.SchedulerProvider
import app.viewmodel.HasLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlin.coroutines.CoroutineContext

abstract class CoroutineViewHolder(
    lifecycleOwner: HasLifecycle,
    dispatchersProvider: SchedulerProvider,
    layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup
) : BindingViewHolder(layoutId, inflater, parent),
    CoroutineScope {
    /**
     * The new SupervisorJob, a child of the lifecycle scope's job, replaces it, so one failing child
     * never cancels its siblings, and the computation dispatcher replaces the scope's.
     */
    private val context =
        lifecycleOwner.lifecycleScope.coroutineContext + dispatchersProvider.getComputationScheduler() +
            SupervisorJob(lifecycleOwner.lifecycleScope.coroutineContext.job)

    override val coroutineContext: CoroutineContext
        get() = context

    override fun release() {
        super.release()
        // Cancels only the children; the supervisor stays active so the holder can be rebound and
        // launch again.
        coroutineContext.job.children.forEach { it.cancel() }
    }
}
