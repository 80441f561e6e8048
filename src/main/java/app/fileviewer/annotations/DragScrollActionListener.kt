package app.fileviewer.annotations

import com.pspdfkit.ui.PdfFragment

/**
 * Invokes [action] with the current page index on the first scroll after a drag started from idle.
 */
class DragScrollActionListener(private val action: (Int) -> Unit) : Cf.a_2 {

    private var scrollPending = false
    private var lastState = Cf.b_2.IDLE

    override fun onDocumentScrolled(
        fragment: PdfFragment,
        scrollX: Int,
        scrollY: Int,
        previousPositionX: Int,
        previousPositionY: Int,
        newPositionX: Int,
        newPositionY: Int
    ) {
        if (scrollPending) {
            action(fragment.pageIndex)
            // Cleared after firing so that later scroll events of the same drag do not call action
            // again.
            scrollPending = false
        }
    }

    override fun onScrollStateChanged(fragment: PdfFragment, newState: Cf.b_2) {
        // Only a DRAGGED that directly follows IDLE arms the action. A DRAGGED after any other
        // state does not, so one drag fires at most once.
        if (newState == Cf.b_2.DRAGGED && lastState == Cf.b_2.IDLE) {
            scrollPending = true
        }
        lastState = newState
    }
}
