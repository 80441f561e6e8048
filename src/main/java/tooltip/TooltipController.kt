/*
 * Decides whether a tooltip may appear and shows one tooltip at a time. Requests of other types
 * that arrive while one is up wait in a queue. shouldDisplay checks the repository and an optional
 * caller check. show marks the controller busy and builds parameters: dismissing clears the queue,
 * while closing saves the tooltip state and then runs the next queued request. It then launches a
 * job on the container's lifecycle scope that adds the view only if the anchor lies inside a shown
 * container. Every call shares the busy flag, current type, queue and job map.
 */
package tooltip

import app.R
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.view.descendants
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.schedulers.SchedulerProvider
import app.sync3.UserStateUpdater

import userstate.UserState

import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TooltipController(
    private val saveUserState: UserStateUpdater,
    private val tooltipsRepository: UserStateRepositoryApi,
    private val dispatchers: SchedulerProvider,
) {

    data class BuildParams(
        val container: ViewGroup,
        val anchorView: View,
        val contentText: Int,
        val onDismissAction: () -> Unit,
        val onCloseAction: suspend () -> Unit
    )

    data class TooltipQueueItem(
        val type: TooltipType,
        val displayAction: () -> Unit
    )

    enum class TooltipType(val label: String) {
        TODAY("today_button"),
        SYNC_REMINDER("sync_reminder"),
        SYNC_EXPLANATION("sync_explanation"),
        SELECTROOM_FILTERS("selectroom_filters"),
        SELECTROOM_REMOVE_FILTER("selectroom_remove_filter"),
        SELECTROOM_GROUP_FILTER("selectroom_group_filter"),
        DISCOURS_SIDEPANEL_TEASER("discours_sidepanel_teaser"),
        MEETING_FEEDBACK_COMMENT("meeting_feedback_comment")
    }

    /**
     * The when has no else branch, so each new TooltipType entry needs its own string resource
     * branch here.
     */
    @StringRes
    private fun typeToStringRes(type: TooltipType) = when (type) {
        TooltipType.TODAY -> R.string.today_tooltip
        TooltipType.SYNC_REMINDER -> R.string.sync_reminder_tooltip
        TooltipType.SYNC_EXPLANATION -> R.string.sync_explanation_tooltip
        TooltipType.SELECTROOM_FILTERS -> R.string.selectroom_filters_tooltip
        TooltipType.SELECTROOM_GROUP_FILTER -> R.string.selectroom_group_filter_tooltip
        TooltipType.SELECTROOM_REMOVE_FILTER -> R.string.selectroom_remove_filter_tooltip
        TooltipType.DISCOURS_SIDEPANEL_TEASER -> R.string.discours_sidepanel_teaser_tooltip
        TooltipType.MEETING_FEEDBACK_COMMENT -> R.string.meeting_feedback_comment_tooltip
    }

    private var currentType: TooltipType? = null
    /**
     * Set at the start of show and cleared on dismiss, on close, when no lifecycle owner is found,
     * or when the anchor is absent.
     */
    private val isShowing = AtomicBoolean(false)
    private val queue = LinkedList<TooltipQueueItem>()
    /**
     * Keeps the last launched job per type, so showing a type again cancels its earlier job.
     */
    private val activeJobs = HashMap<TooltipType, Job?>()

    /**
     * The optional check runs only after the repository allows the label. A caller whose coroutine
     * was cancelled meanwhile gets false.
     */
    suspend fun shouldDisplay(
        type: TooltipType,
        tooltipAction: (suspend () -> Boolean)? = null
    ): Boolean {
        if (!tooltipsRepository.canDisplay(type.label)) {
            return false
        }
        if (tooltipAction != null && !tooltipAction()) {
            return false
        }
        return coroutineContext.isActive
    }

    fun show(
        type: TooltipType,
        container: ViewGroup,
        anchorView: View,
        onClose: (() -> Unit)? = null,
    ) {
        // While busy, a request for the current type is dropped. Example: TODAY is up and
        // SYNC_REMINDER is requested twice; only the second request stays queued.
        if (isShowing.get()) {
            if (currentType != type) {
                // Replace any pending request of the same type with this one
                queue.firstOrNull { it.type == type }?.let { queue.remove(it) }
                // The queued item calls show again, so when it runs after a close it repeats every
                // check from the start.
                queue.add(TooltipQueueItem(type) { show(type, container, anchorView, onClose) })
            }
            return
        }
        isShowing.set(true)
        currentType = type
        activeJobs[type]?.cancel()

        val contentText = typeToStringRes(type)
        val params = BuildParams(
            container = container,
            anchorView = anchorView,
            contentText = contentText,
            onDismissAction = {
                isShowing.set(false)
                queue.clear()
            },
            onCloseAction = {
                onClose?.invoke()
                saveUserState.updateUserState(
                    UserState.TooltipState(type.label)
                )
                isShowing.set(false)
                queue.pollFirst()?.displayAction?.invoke()
            }
        )
        // Without a lifecycle owner nothing is shown and the queue is kept.
        val lifecycleOwner = container.findViewTreeLifecycleOwner() ?: run {
            isShowing.set(false)
            return
        }
        val scope = lifecycleOwner.lifecycleScope
        activeJobs[type] = scope.launch(dispatchers.mainScheduler) {
            // The anchor may sit at any depth inside the container.
            if (container.descendants.contains(anchorView)) {
                val tooltip = TooltipView.create(context = container.context, buildParams = params)
                // A hidden container counts as a dismissal, which also empties the queue.
                if (container.isShown) container.addView(tooltip) else params.onDismissAction()
            } else {
                isShowing.set(false)
            }
        }
    }
}
