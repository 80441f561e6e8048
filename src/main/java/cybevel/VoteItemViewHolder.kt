/*
 * Renders one VoteAction as a button row in a DialogActionsBinding layout and routes its taps.
 * bindItem stores the action and, for agenda-item actions, their id, which getTitle exposes. It
 * then sets the title, visibility, button label and click handler, and finally sets enabled, busy
 * and tint. A tap on NoVote, Pending, Abstain or Skip opens a popup whose icon forwards the action
 * to the listener and then dismisses it; every other action goes straight to the listener. While
 * the popup is open, a lifecycle observer dismisses it on pause and is removed again on any
 * dismissal.
 */
package cybevel

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import ch.velsator.boardroom.R
import ui.binding.DialogActionsBinding
import ui.binding.InflatedItemBinding
import app.ui.holders.BindingViewHolder
import app.keys.ExhaustiveGuard
import app.util.dpToPx
import app.util.viewHolderContext
import app.viewmodel.HasLifecycle
import androidx.lifecycle.LifecycleObserver

class VoteItemViewHolder(
    layoutResId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val lifecycleOwner: HasLifecycle,
    private val handler: VoteActionListener
) : BindingViewHolder(layoutResId, inflater, parent), TitleProvider {

    // Agenda item id of the bound action, if it belongs to an agenda item
    var agendaItemId: String? = null

    /**
     * Stays null until an agenda-item action is bound; binding a non-agenda action keeps the
     * previous id, and only release clears it.
     */
    override fun getTitle(): String? = agendaItemId

    /**
     * Written only by bindItem and cleared by release.
     */
    var currentItem: VoteAction? = null
        private set


    interface VoteActionListener {
        fun onVoteAction(action: VoteAction)
    }

    /**
     * The five agenda-item types share the abstract AgendaItemVoteAction base that carries the id.
     * The whens below match those concrete types first, so their AgendaItemVoteAction branch
     * catches only other subclasses of it, and for those they throw.
     */
    sealed class VoteAction {
        class DelegatedVoteAction(agendaItemId: String, val nameResId: Int) :
            AgendaItemVoteAction(agendaItemId)

        class CountedVoteAction(
            agendaItemId: String,
            val textResId: Int,
            val labelResId: Int,
            val colorResId: Int
        ) :
            AgendaItemVoteAction(agendaItemId)

        class RangeVoteAction(agendaItemId: String, val labelResId: Int, val colorResId: Int) :
            AgendaItemVoteAction(agendaItemId)

        class LabelVoteAction(agendaItemId: String, val label: String) :
            AgendaItemVoteAction(agendaItemId)

        class ResetVoteAction(agendaItemId: String) : AgendaItemVoteAction(agendaItemId)
        /**
         * Carries a meeting id rather than an agenda item id, so bindItem leaves agendaItemId
         * untouched for it.
         */
        class MeetingVoteAction(val meetingId: String) : VoteAction()
        object PendingAction : VoteAction()
        object AbstainAction : VoteAction()
        object NoVoteAction : VoteAction()
        object SkipAction : VoteAction()
        abstract class AgendaItemVoteAction(val agendaItemId: String) : VoteAction()
    }

    /**
     * Closes an open popup when the observed lifecycle pauses, so it does not stay on screen over
     * a paused owner.
     */
    class PopupDismissObserver(private val window: PopupWindow) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun disconnectListener() {
            window.dismiss()
        }
    }

    /**
     * Inserts string into the format argument of the resource resId.
     */
    private fun getFormattedString(resId: Int, string: String) =
        itemView.context.getString(resId, string)

    /**
     * Used only for MeetingVoteAction: it restores the gradient background and the enabled tint.
     */
    private fun resetBackground() {
        val binding = binding as DialogActionsBinding
        binding.root.setBackgroundResource(R.drawable.gradient_rounded_bg)
        binding.setTintColor(getColor(R.color.action_enabled))
    }

    private fun applyColor(colorId: Int) {
        val binding = binding as DialogActionsBinding
        binding.setTintColor(getColor(colorId))
    }

    private fun applyStatusColor(isEnabled: Boolean) {
        val binding = binding as DialogActionsBinding
        binding.setTintColor(
            getColor(
                if (isEnabled) R.color.action_enabled else R.color.lightgray
            )
        )
    }

    /**
     * Feeds setEnabled in bindAction: NoVote, Pending, Counted and Range bind as disabled, and all
     * the other concrete actions bind as enabled.
     */
    private fun shouldShowAction(item: VoteAction) = when (item) {
        VoteAction.NoVoteAction, VoteAction.PendingAction -> false
        is VoteAction.CountedVoteAction -> false
        is VoteAction.RangeVoteAction -> false
        VoteAction.AbstainAction, VoteAction.SkipAction, is VoteAction.DelegatedVoteAction -> true
        is VoteAction.MeetingVoteAction -> true
        is VoteAction.ResetVoteAction -> true
        is VoteAction.LabelVoteAction -> true
        is VoteAction.AgendaItemVoteAction -> throw IllegalArgumentException("VoteAction $item shouldn't be used as item")
    }

    /**
     * True only for DelegatedVoteAction; the result is passed to setBusy.
     */
    private fun isSpecialAction(item: VoteAction) = when (item) {
        is VoteAction.DelegatedVoteAction -> true
        else -> false
    }

    /**
     * Inflates a separate layout for the popup, and its icon click forwards the same action
     * through onPopupAction.
     */
    private fun showPopup(item: VoteAction) {
        val binding = InflatedItemBinding.inflate(LayoutInflater.from(itemView.context))
        binding.setLabel(itemView.context.getString(R.string.gdp_token_fill))
        binding.iconImage.outlineProvider = RoundedTriangleOutlineProvider()
        val popup =
            PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.setIcon {
            onPopupAction(handler, item, popup)
        }
        // Outside touch together with focus lets a tap outside the popup dismiss it.
        popup.isOutsideTouchable = true
        popup.elevation = 40f
        popup.isFocusable = true
        val location = IntArray(2)
        // The popup is anchored below the button of this holder's own layout
        val actionsBinding = this.binding as DialogActionsBinding
        // The anchor is the negative button when the binding reports busy, otherwise the positive
        // one.
        val target = if (actionsBinding.busy) actionsBinding.negativeButton else actionsBinding.positiveButton
        target.getLocationOnScreen(location)
        // The popup is placed 4 dp below the anchor's baseline; for example, a button at y 500
        // with baseline 30 and 4 dp equal to 8 px gives y 538.
        location[1] += target.baseline + 4.dpToPx(viewHolderContext)
        // The x offset of 0 with CENTER_HORIZONTAL centres the popup, and y is measured from the
        // top of the window.
        popup.showAtLocation(itemView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, location[1])
        // The observer is removed in the dismiss listener, so it is unregistered whether the popup
        // closes by icon tap, outside touch or pause.
        val observer = PopupDismissObserver(popup)
        popup.setOnDismissListener { lifecycleOwner.lifecycle.removeObserver(observer) }
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    private fun onPopupAction(listener: VoteActionListener, item: VoteAction, popup: PopupWindow) {
        // The listener is called before dismissal, so the popup is still showing while the action
        // is handled.
        listener.onVoteAction(item)
        popup.dismiss()
    }

    /**
     * Counted and Range actions use their own label resource; LabelVoteAction shares the reset
     * label, and its text goes to the title instead.
     */
    private fun getLabel(item: VoteAction) =
        itemView.context.getString(
            when (item) {
                VoteAction.NoVoteAction, VoteAction.PendingAction -> R.string.vote_required
                VoteAction.AbstainAction, VoteAction.SkipAction -> R.string.abstain
                is VoteAction.MeetingVoteAction -> R.string.vote_action_title
                is VoteAction.ResetVoteAction -> R.string.reset_vote
                is VoteAction.DelegatedVoteAction -> R.string.divide
                is VoteAction.CountedVoteAction -> item.labelResId
                is VoteAction.RangeVoteAction -> item.labelResId
                is VoteAction.LabelVoteAction -> R.string.reset_vote
                is VoteAction.AgendaItemVoteAction -> throw IllegalArgumentException(
                    "VoteAction $item shouldn't be used as item"
                )
            }
        )

    /**
     * Runs last in bindItem. Meeting actions get the gradient background; Counted and Range get
     * their own tint; every other action is tinted enabled or light gray according to
     * shouldShowAction.
     */
    private fun bindAction(action: VoteAction) {
        val binding = binding as DialogActionsBinding
        val isEnabled = shouldShowAction(action)
        binding.setEnabled(isEnabled)
        binding.setBusy(isSpecialAction(action))
        when (action) {
            is VoteAction.MeetingVoteAction -> resetBackground()
            is VoteAction.CountedVoteAction -> applyColor(action.colorResId)
            is VoteAction.RangeVoteAction -> applyColor(action.colorResId)
            else -> applyStatusColor(isEnabled)
        }
    }

    private fun onActionClick(listener: VoteActionListener, item: VoteAction) {
        listener.handleClick(item)
    }

    /**
     * The when yields either a resource id, which is resolved through getString, or a value that
     * is returned directly. The Label, Counted and Delegated branches return their strings
     * directly and skip the final let. A null result makes bindItem leave the title as it was.
     */
    private fun getDescription(item: VoteAction): String? {
        return when (item) {
            VoteAction.AbstainAction -> R.string.vote_abstain
            VoteAction.SkipAction -> TODO("not implemented")
            VoteAction.PendingAction -> R.string.vote_pending
            VoteAction.NoVoteAction -> R.string.vote_never_voted
            is VoteAction.MeetingVoteAction -> R.string.hint_subtitle
            is VoteAction.RangeVoteAction, is VoteAction.ResetVoteAction -> null
            is VoteAction.LabelVoteAction -> return item.label
            is VoteAction.CountedVoteAction -> return getFormattedString(
                R.string.vote_delegated,
                getString(item.textResId)
            )
            is VoteAction.DelegatedVoteAction -> return getFormattedString(
                R.string.vote_delegated,
                getString(item.nameResId)
            )
            is VoteAction.AgendaItemVoteAction -> throw IllegalArgumentException(
                "VoteAction $item shouldn't be used as item"
            )
        }?.let { getString(it) }
    }

    /**
     * Only Range and Reset actions hide the action; every other concrete type keeps it visible.
     */
    private val VoteAction.actionVisibility
        get() = when (this) {
            VoteAction.AbstainAction, VoteAction.SkipAction, VoteAction.PendingAction -> View.VISIBLE
            VoteAction.NoVoteAction, is VoteAction.DelegatedVoteAction -> View.VISIBLE
            is VoteAction.MeetingVoteAction -> View.VISIBLE
            is VoteAction.RangeVoteAction -> View.GONE
            is VoteAction.ResetVoteAction -> View.GONE
            is VoteAction.LabelVoteAction -> View.VISIBLE
            is VoteAction.CountedVoteAction -> View.VISIBLE
            is VoteAction.AgendaItemVoteAction -> throw IllegalArgumentException(
                "VoteAction $this shouldn't be used as item"
            )
        }

    /**
     * The else branch is reached only by AgendaItemVoteAction subclasses not listed above.
     */
    private fun VoteActionListener.handleClick(item: VoteAction) {
        when (item) {
            VoteAction.NoVoteAction,
            VoteAction.PendingAction,
            VoteAction.AbstainAction,
            VoteAction.SkipAction -> showPopup(item)
            is VoteAction.MeetingVoteAction -> onVoteAction(item)
            is VoteAction.ResetVoteAction -> onVoteAction(item)
            is VoteAction.DelegatedVoteAction -> onVoteAction(item)
            is VoteAction.CountedVoteAction -> onVoteAction(item)
            is VoteAction.RangeVoteAction -> onVoteAction(item)
            is VoteAction.LabelVoteAction -> onVoteAction(item)
            else -> ExhaustiveGuard.onUnhandled()
        }
    }

    private fun getColor(colorId: Int) = itemView.context.getColor(colorId)

    private fun getString(resId: Int): String = itemView.context.getString(resId)

    override fun release() {
        // The base release runs first, and then this holder's stored action and id are cleared.
        super.release()
        currentItem = null
        agendaItemId = null
    }

    override fun bindData(data: Any) {
        val item = data as VoteAction
        bindItem(item)
    }

    fun bindItem(item: VoteAction) {
        val binding = binding as DialogActionsBinding
        // Only agenda-item actions record their id, and this happens before the rest of the
        // binding.
        if (item is VoteAction.AgendaItemVoteAction) {
            this.agendaItemId = item.agendaItemId
        }
        this.currentItem = item
        getDescription(item)?.let { binding.setTitle(it) }
        binding.setVisibility(item.actionVisibility)
        binding.setButtonText(getLabel(item))
        // The click lambda captures this item, so a later bind replaces it with the newly bound
        // action.
        binding.setOnAction {
            onActionClick(handler, item)
        }
        bindAction(item)
    }

}
