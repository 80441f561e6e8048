/*
 * Shows a short piece of text in a small popup window. create inflates the text view, sets the
 * content and configures the window before returning it.
 */
package reactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import ch.velsator.boardroom.R
import ui.binding.TrimmedTextBinding

class ReactionPopup(contentView: View, width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT) :
    PopupWindow(contentView, width, height) {

    companion object {
        /**
         * Creates a focusable [ReactionPopup] that shows [content].
         */
        fun create(inflater: LayoutInflater, content: CharSequence): ReactionPopup {
            val binding = TrimmedTextBinding.inflate(inflater)
            binding.setText(content)
            return ReactionPopup(binding.root)
                .apply {
                    // Being focusable and outside-touchable lets a touch outside dismiss the
                    // popup. No input method is requested because the popup holds only text.
                    isFocusable = true
                    isOutsideTouchable = true
                    inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
                    animationStyle = R.style.reactionToolTip
                }
        }
    }
}
