package melrivik

import ch.velsator.boardroom.flows.meeting.CyveVelViewState

/**
 * The actions of the presentation controls (presenter bar, player button, presentation menu) and
 * the presentation view state they act on.
 */
interface ItemPresenter {
    suspend fun loadState(): CyveVelViewState

    fun onActionClicked()

    fun start()

    fun pause()

    fun resume()

    fun showNext()

    fun showPrevious()
}
