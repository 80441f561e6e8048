/*
 * Keeps a header row's expansion and its two chevron icons in step. bindItem forwards the bound
 * state to the ItemGroup, installs a click handler and sets both chevrons to a fixed alpha and
 * rotation. A click runs the item's onExpand callback and then animates the chevrons away from
 * that bound pose. setExpanded and dispatchAction only forward to the ItemGroup given at
 * construction. release cancels running animations before the view is reused.
 */
package cybevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.LayoutRes
import app.list.decor.Expandable
import app.list.decor.ExpandableHolder
import app.list.decor.ItemGroup
import app.ui.holders.BindingViewHolder
import ui.binding.ChevronBinding

class ExpandableChevronViewHolder(
    @LayoutRes layoutRes: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    private val expandHandlers: ItemGroup
) : BindingViewHolder(layoutRes, inflater, parent), ExpandableHolder {

    // The animator receives the views in swapped order; it is driven by the state before toggling.
    private val chevronAnimator: ChevronAnimator =
        (binding as ChevronBinding).let { chevronBinding ->
            ChevronAnimator(
                chevronBinding.chevronDown,
                chevronBinding.chevronUp
            )
        }

    override fun setExpanded(expanded: Boolean) {
        expandHandlers.setExpanded(expanded)
    }

    override fun dispatchAction(action: Expandable.ExpandAction) {
        expandHandlers.dispatchAction(action)
    }

    override fun release() {
        super.release()
        (binding as ChevronBinding).apply {
            chevronDown.animate().cancel()
            chevronUp.animate().cancel()
        }
    }

    override fun bindData(data: Any) {
        bindItem(data as ExpandableChevronItem)
    }

    /**
     * Each bind replaces the previous listener, so a click acts on the most recently bound item.
     */
    private fun setupExpand(item: ExpandableChevronItem) {
        (binding as ChevronBinding).chevronUp.setOnClickListener {
            item.onExpand()
            chevronAnimator.setExpandedState(item.isExpanded)
        }
    }

    /**
     * Sets the resting pose with no animation: the shown chevron has alpha 1 and rotation 0, and
     * the hidden one has alpha 0 and rotation 180.
     */
    private fun applyChevronState(chevronBinding: ChevronBinding, expanded: Boolean) {
        if (expanded) {
            chevronBinding.chevronUp.apply {
                alpha = 1.0F
                rotation = 0.0F
            }
            chevronBinding.chevronDown.apply {
                alpha = 0.0F
                rotation = 180.0F
            }
        } else {
            chevronBinding.chevronUp.apply {
                alpha = 0.0F
                rotation = 180.0F
            }
            chevronBinding.chevronDown.apply {
                alpha = 1.0F
                rotation = 0.0F
            }
        }
    }

    fun bindItem(item: ExpandableChevronItem) {
        val expanded = item.isExpanded
        setExpanded(expanded)
        setupExpand(item)
        applyChevronState(binding as ChevronBinding, expanded)
    }

    data class ExpandableChevronItem(
        override val isExpanded: Boolean,
        val onExpand: () -> Unit
    ) : Expandable {
        override fun toString() = "Data(isExpanded=$isExpanded, onExpand=$onExpand)"
    }

    private inner class ChevronAnimator(private val chevronUp: View, private val chevronDown: View) {

        fun View.animateChevron(
            startingAlpha: Float,
            endingAlpha: Float,
            startingRotation: Float,
            endingRotation: Float
        ) {
            // Start values are written before animate(), so every run begins from a known pose
            // even if an earlier run was cut short.
            this.apply {
                rotation = startingRotation
                alpha = startingAlpha
                animate()
                    .rotation(endingRotation)
                    .alpha(endingAlpha)
                    .setInterpolator(LinearInterpolator())
                    .start()
            }
        }

        /**
         * With expanded true, the first view fades from 0 to 1 while turning from 180 to 0. The
         * second fades from 1 to 0 while turning from 360 to 180. Both rotations decrease, so the
         * icons turn the same way, and 360 draws the same as 0. Collapsing runs the reverse, with
         * both rotations increasing.
         */
        fun setExpandedState(expanded: Boolean) {
            if (expanded) {
                chevronUp.animateChevron(0.0F, 1.0F, 180.0F, 0.0F)
                chevronDown.animateChevron(1.0F, 0.0F, 360.0F, 180.0F)
            } else {
                chevronUp.animateChevron(1.0F, 0.0F, 0.0F, 180.0F)
                chevronDown.animateChevron(0.0F, 1.0F, 180.0F, 360.0F)
            }
        }
    }
}
