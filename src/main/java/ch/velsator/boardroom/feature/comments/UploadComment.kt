/*
 * Starts the upload matching the edit type as an async child of the given scope and awaits it. On
 * success it refreshes comments, marks the edit done, abandons the draft and runs any stored
 * commentAdded callback. An exception from the upload or from those follow-up steps is mapped to a
 * Failure. The Failure chooses a value stored in badgeCount, and the edit state is then set to
 * ErroneousUpload.
 */
package ch.velsator.boardroom.feature.comments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ch.velsator.boardroom.core.exception.Failure
import kotlin.jvm.internal.Ref

// Main upload coroutine class
class UploadComment(
    private val action: CommentEditViewHolder.EditType,
    private val viewModel: CommentsViewModel,
    private val text: String
) {
    suspend fun invokeOnScope(scope: CoroutineScope) {
        // Filled only on the add-comment path when the server returns a thread id; otherwise it
        // stays null and the final invoke is skipped.
        val newCommentId: Ref.ObjectRef<(() -> Unit)?> = Ref.ObjectRef()

        val upload = when (action) {
            is CommentEditViewHolder.EditType.EditCommentType -> scope.async {
                UpdateCommentCoroutine(viewModel, action, text).runSuspend(this)
            }
            is CommentEditViewHolder.EditType.ThreadReplyType -> scope.async {
                CreateCommentCoroutine(viewModel, action, text).runSuspend(this)
            }
            is CommentEditViewHolder.EditType.AddCommentType -> scope.async {
                SendNewCommentThread(
                    viewModel = viewModel,
                    action = action,
                    text = text,
                    newCommentId = newCommentId
                ).invokeOnScope()
            }
        }

        try {
            // Rethrows the child's exception, which the catch below maps to a Failure.
            upload.await()

            // Refresh runs only when a meeting state is present, and it blocks until complete
            // before the edit is marked done.
            viewModel.meetingState.value?.let { event ->
                viewModel.refreshComments.runBlocking(event)
            }
            action.state.postValue(CommentEditViewHolder.EditType.EditState.Done)

            viewModel.abandonComment()
            // Runs after abandonComment, so the callback sees the draft already discarded.
            newCommentId.element?.invoke()
        } catch (ex: Exception) {
            val errorHandler = viewModel.apiErrorHandler.toFailure(ex)

            when (errorHandler) {
                is Failure.ServerError -> action.badgeCount =
                    when {
                        // Keys are checked in this order and the first match wins, e.g. errors
                        // holding both agenda_item_id and thread_id take the agenda_item_id value.
                        errorHandler.errors?.containsKey("agenda_item_id") == true -> 2131951773
                        errorHandler.errors?.containsKey("meeting_document_id") == true -> 2131951774
                        errorHandler.errors?.containsKey("event_id") == true -> 2131951775
                        errorHandler.errors?.containsKey("thread_id") == true -> 2131951776
                        else -> 2131951772
                    }
                is Failure.SocketTimeout -> action.badgeCount = 2131951812
                is Failure.NetworkConnection -> {
                    // Only a lost network connection queues an ErrorClearAction for this edit.
                    action.badgeCount = 2131951782
                    viewModel.onQueueCallback(ErrorClearAction(action))
                }
                is Failure.ServerOnMaintenanceMode -> action.badgeCount = 2131952165
                else -> {
                    // Only unmatched failures are passed to notifyFailure.
                    viewModel.notifyFailure(errorHandler)
                    action.badgeCount = 2131951772
                }
            }

            // View state is updated before ErroneousUpload is posted.
            viewModel.updateViewState()
            action.state.postValue(CommentEditViewHolder.EditType.EditState.ErroneousUpload)
        }
    }
}
