/*
 * Calls action once per drag that begins from the idle state, on the first scroll callback after
 * it, passing true when dy is negative. Drags that begin while the list is settling are not
 * reported.
 */
package app.list.decor

import androidx.recyclerview.widget.RecyclerView

class ScrollDirectionListener(private val action: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {
    /**
     * 0 equals RecyclerView.SCROLL_STATE_IDLE.
     */
    private var lastScrollState = 0
    private var dragStarted = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && lastScrollState == RecyclerView.SCROLL_STATE_IDLE)
            dragStarted = true
        lastScrollState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dragStarted) {
            action(dy < 0)
            dragStarted = false
        }
    }
}
