package reactions

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import ch.velsator.boardroom.R
import ui.binding.ButtonBinding

abstract class ReactionButtons {

    companion object {
        /**
         * Creates the button for a comment reaction
         * @param inflater The layout inflater to use for inflating the button.
         * @param reactionText The text of the reaction.
         * @param count The count of the reaction (how often it was reacted).
         * @param highlight Whether the button should be highlighted or not.
         * @param textSize The text size of the button.
         * @param onReactionClickListener The listener for the normal button click.
         * @param onReactionLongClickListener The listener for the long button click.
         */
        fun createReactionButton(
            inflater: LayoutInflater,
            reactionText: String,
            count: Int,
            highlight: Boolean,
            textSize: Float = 12f,
            onReactionClickListener: (String) -> Unit,
            onReactionLongClickListener: (View, String) -> Boolean,
        ): View =
            ButtonBinding.inflate(inflater).root.apply {
                // Only the highlighted case changes colours. Each call inflates a fresh button, so
                // the layout defaults apply otherwise.
                if (highlight) {
                    this.backgroundTintList =
                        ColorStateList.valueOf(context.getColor(R.color.gray))
                    this.strokeColor = ColorStateList.valueOf(context.getColor(R.color.black))
                }
                this.textSize = textSize
                // The reaction text and count are formatted into one label.
                this.text = context.getString(R.string.reaction_button_text, reactionText, count)
                setOnClickListener { onReactionClickListener(reactionText) }
                // Always returns true, ignoring the listener's result, so the long press is
                // consumed and no normal click follows it.
                setOnLongClickListener {
                    onReactionLongClickListener(it, reactionText)
                    true
                }
            }
    }
}
