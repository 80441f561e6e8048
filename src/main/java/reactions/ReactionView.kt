/*
 * Provides a text view that shows one reaction string and reports taps and long presses.
 * createReaction wires the listeners, the selectable background, the size and the text. A tap
 * first runs a grow-and-fade animation and reports the reaction only when it ends. A long press
 * reports at once.
 */
package reactions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import app.util.setSelectableBackground

class ReactionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        fun createReaction(
            context: Context,
            reactionText: String,
            size: Float = 26f,
            onReactionClickListener: (String) -> Unit,
            onReactionLongClickListener: (View, String) -> Unit
        ): ReactionView =
            ReactionView(context).apply {
                setOnClickListener { view -> onReactionClick(onReactionClickListener, reactionText, view) }
                setOnLongClickListener { view -> onReactionLongClick(onReactionLongClickListener, reactionText, view) }
                setSelectableBackground()
                // setTextSize with a single Float uses scaled pixels, so the default 26f is 26sp.
                setTextSize(size)
                text = reactionText
            }

        private fun onReactionClick(
            onReactionClickListener: (String) -> Unit,
            reactionText: String,
            view: View
        ) {
            // The callback sits in withEndAction, so it fires only after the 200 ms animation
            // completes normally; a cancelled animation never reports the tap.
            view.animate()
                .alpha(0.3f)
                .scaleX(2.5f).scaleY(2.5f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(200)
                .withEndAction { invokeReactionClick(onReactionClickListener, reactionText) }
                .start()
        }

        private fun invokeReactionClick(onReactionClickListener: (String) -> Unit, reactionText: String) =
            onReactionClickListener(reactionText)

        private fun onReactionLongClick(
            onReactionLongClickListener: (View, String) -> Unit,
            reactionText: String,
            view: View
        ): Boolean {
            onReactionLongClickListener(view, reactionText)
            // Returning true consumes the long press, so no click follows when the finger lifts.
            return true
        }
    }
}
