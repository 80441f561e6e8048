/*
 * Builds a focusable popup that shows reaction views in a flex card and places it relative to an
 * anchor view. create inflates the card, adds one ReactionView per supported reaction, measures
 * the content and returns the popup. showAtAnchor relies on that measure, because the vertical
 * offset comes from the content's measured height and the screen positions of the anchor and the
 * parent.
 */
package reactions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.util.getScreenLocation
import app.util.getY
import ch.velsator.boardroom.R
import ui.binding.FlexCardBinding

class ReactionPickerPopup(
    contentView: View,
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : PopupWindow(contentView, width, height) {
    companion object {
        fun create(
            inflater: LayoutInflater,
            context: Context,
            width: Int,
            supportedReactions: List<String>,
            onDismissListener: PopupWindow.OnDismissListener,
            onReactionClickListener: (String) -> Unit,
            onReactionLongClickListener: (View, String) -> Unit
        ): ReactionPickerPopup {
            // Each popup inflates its own binding. The offset math in showAtAnchor reads this
            // popup's own content view.
            val popupBinding = FlexCardBinding.inflate(inflater)

            val contentView = popupBinding.root
            val popupWindow = ReactionPickerPopup(
                contentView,
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setOnDismissListener(onDismissListener)
                isFocusable = true
                isOutsideTouchable = true
            }

            // A tap forwards the reaction and then dismisses the popup, which also fires the
            // dismiss listener.
            addReactionViews(supportedReactions, context, onReactionLongClickListener, popupBinding.flexboxLayout) { reaction ->
                onReactionClickListener(reaction)
                popupWindow.dismiss()
            }

            // Unspecified specs let the content take its natural size, so measuredHeight is set
            // before showing; calculateYOffset reads it.
            popupBinding.root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow.animationStyle = R.style.StartFadingDialogAnimation

            return popupWindow
        }

        private fun addReactionViews(supportedReactions: List<String>, context: Context, onReactionLongClickListener: (View, String) -> Unit, flexboxLayout: ViewGroup, onReactionClickListener: (String) -> Unit) {
            supportedReactions.forEach {
                flexboxLayout.addView(ReactionView.createReaction(context, it, onReactionClickListener = onReactionClickListener, onReactionLongClickListener = onReactionLongClickListener))
            }
        }
    }

    /**
     * Offsets are in pixels from the anchor's bottom. If the popup fits below the anchor, it
     * overlaps the anchor by 40. Otherwise, with content 200 and anchor 100, the result is
     * -(200+100-40) = -260, so the popup ends 40 below the anchor's top.
     */
    private fun calculateYOffset(anchor: View, parent: View): Int {
        val offset = 40

        return if (isAboveAnchor(anchor, parent))
            -offset
        else
            -(contentView.measuredHeight + anchor.measuredHeight - offset)
    }

    /**
     * True when the anchor's screen bottom plus the popup height still lies above the parent's
     * screen bottom, so the popup fits below.
     */
    private fun isAboveAnchor(
        anchor: View,
        parent: View
    ) = (anchor.getScreenLocation().getY() + anchor.measuredHeight) + contentView.measuredHeight < parent.getScreenLocation().getY() + parent.measuredHeight

    fun showAtAnchor(anchor: View, parent: View): ReactionPickerPopup = apply {
        showAsDropDown(anchor, 0, calculateYOffset(anchor, parent))
    }
}
