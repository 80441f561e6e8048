/*
 * Converts a thread's state into the comments filter and builds the thread scroll target for a
 * thread state change.
 */
package ch.velsator.boardroom.feature.comments.entity

import app.comments.ThreadState2 as ThreadState

import ch.velsator.boardroom.feature.comments.CommentsPresenter
import ch.velsator.boardroom.feature.comments.CommentsViewModel

fun ThreadState.toCommentsViewState(): CommentsViewModel.CommentsViewState {
    return when (this) {
        ThreadState.OPEN -> CommentsViewModel.CommentsViewState.OPEN
        ThreadState.DONE -> CommentsViewModel.CommentsViewState.ALL
    }
}

/**
 * For example, a change to DONE on thread "t1" yields ThreadScroll("t1", ALL).
 */
fun CommentsPresenter.CommentsIntent.ChangeThreadState.toThreadScroll(): CommentsScrollAction.ThreadScroll {
    return CommentsScrollAction.ThreadScroll(threadId, state.toCommentsViewState())
}
