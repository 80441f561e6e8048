/*
 * Carries an expand or collapse action from a change payload to the holder being animated.
 * Recording a change wraps the first ExpandAction payload in a private holder-info type. Animating
 * the change reads that info back and sends its action to the new holder before the default change
 * animation runs.
 */
package app.list.decor

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Default item animator that hands the [Expandable.ExpandAction] of a changed item to its
 * [ExpandableHolder] and reuses expandable holders on updates.
 */
class ExpandAnimator : DefaultItemAnimator() {
    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: MutableList<Any>,
    ): RecyclerView.ItemAnimator.ItemHolderInfo {
        // Only an exact FLAG_CHANGED qualifies; combined flags fall through to the default info.
        if (changeFlags == FLAG_CHANGED) {
            payloads.forEach { payload ->
                if (payload is Expandable.ExpandAction) return ExpandChangeInfo(payload).setFrom(viewHolder)
            }
        }
        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
    ): Boolean {
        if (preInfo is ExpandChangeInfo) {
            (newHolder as? ExpandableHolder)?.dispatchAction(preInfo.action)
        }
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
    }

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Reuse lets the action reach the holder already on screen instead of a new copy.
        return viewHolder is ExpandableHolder || super.canReuseUpdatedViewHolder(viewHolder)
    }

    private class ExpandChangeInfo(val action: Expandable.ExpandAction) : RecyclerView.ItemAnimator.ItemHolderInfo()
}
