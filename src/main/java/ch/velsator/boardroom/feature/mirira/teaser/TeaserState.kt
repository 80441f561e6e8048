/*
 * Lists the states of the minutes-request screen, with boolean helpers the binding can read.
 */
package ch.velsator.boardroom.feature.mirira.teaser

import ch.velsator.boardroom.R

sealed class TeaserState {
    object Loading : TeaserState()
    object Success : TeaserState()

    /**
     * Each error kind carries the string resource shown for it; errorResId is null for non-error
     * states.
     */
    abstract class ErrorState(val resId: Int) : TeaserState()
    object NetworkError : ErrorState(R.string.common_errorNoInternet)
    object AuthError : ErrorState(R.string.common_warning_authError)
    object GeneralError : ErrorState(R.string.sync_general_errorDescription)

    val isLoading get() = this is Loading
    val isSuccess get() = this is Success
    val isError get() = this is ErrorState
    val errorResId get() = (this as? ErrorState)?.resId
}
