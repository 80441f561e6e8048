/*
 * Fills a banner's action labels and click handlers from view model resources and always keeps the
 * cancel button visible. Both handlers run with the view model as receiver, so the coroutines they
 * start through launch belong to the view model's scope.
 */
package ch.velsator.boardroom.flows.meeting

import android.view.View
import ui.banner.BannerData
import ch.velsator.boardroom.R
import kotlinx.coroutines.launch

internal class BannerConfigurator(private val model: CyveVelViewModel) : (BannerData) -> BannerData {
    override fun invoke(applyIf: BannerData): BannerData {
        return configure(applyIf)
    }

    fun configure(applyIf: BannerData): BannerData {
        val okActionLabel = model.resources.getString(R.string.banner_view_end_meeting_view_leave_meeting)
        val okAction = View.OnClickListener { onConfirmClick(model, it) }
        val cancelActionLabel = model.resources.getString(R.string.banner_stop_presentation_dismiss)
        // copy keeps every other banner field as given and replaces only the labels, the two
        // actions and the cancel visibility.
        return applyIf.copy(
            actionOkLabel = okActionLabel,
            actionCancelLabel = cancelActionLabel,
            okAction = okAction,
            cancelAction = View.OnClickListener { onDismissClick(model, it) },
            hideCancel = false
        )
    }

    /**
     * The presentation is cancelled synchronously on the click. The feedback send then runs in a
     * coroutine launched afterwards and receives that coroutine's scope.
     */
    private fun onConfirmClick(model: CyveVelViewModel, view: View) = with(model) {
        presentationModeManager.cancelPresentation()
        launch { FeedbackEventSender(model)(this) }
    }

    /**
     * The selected file is cleared inside a launched coroutine, because the clearing action is a
     * suspending call.
     */
    private fun onDismissClick(model: CyveVelViewModel, view: View) = with(model) {
        launch { ClearSelectedFileAction(model).invoke(this) }
    }

}
