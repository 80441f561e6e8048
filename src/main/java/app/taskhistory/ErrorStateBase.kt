/*
 * Defines three fixed error screens, each with icon, message, optional detail and action-label
 * resources plus a callback supplied by the caller. Because the class is sealed, a when over it
 * covers exactly NoNetworkErrorState, ServerErrorState and UnknownErrorState.
 */
package app.taskhistory

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * detailRes defaults to null. NoNetworkErrorState leaves it unset, so any view showing these
 * states must handle a missing detail line.
 */
sealed class ErrorStateBase(
    @DrawableRes val iconRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val detailRes: Int? = null,
    @StringRes val actionTextRes: Int,
    val errorAction: () -> Unit,
) {

    class NoNetworkErrorState(errorAction: () -> Unit) : ErrorStateBase(
        iconRes = ibt.ortc.extensions.R.drawable.ic_cloud_error,
        messageRes = ibt.ortc.extensions.R.string.error_no_connect_title,
        actionTextRes = 2131951645,
        errorAction = errorAction,
    )

    /**
     * Server and unknown errors pass the same actionTextRes value, so both show the same action
     * label.
     */
    class ServerErrorState(errorAction: () -> Unit) : ErrorStateBase(
        iconRes = ibt.ortc.extensions.R.drawable.ic_warning,
        messageRes = ibt.ortc.extensions.R.string.error_sync_task_error,
        detailRes = ibt.ortc.extensions.R.string.error_service_not_available_alternative,
        actionTextRes = 2131951647,
        errorAction = errorAction,
    )

    class UnknownErrorState(errorAction: () -> Unit) : ErrorStateBase(
        iconRes = ibt.ortc.extensions.R.drawable.ic_question,
        messageRes = ibt.ortc.extensions.R.string.error_unknown_title,
        detailRes = ibt.ortc.extensions.R.string.error_unknown_detail,
        actionTextRes = 2131951647,
        errorAction = errorAction,
    )
}
