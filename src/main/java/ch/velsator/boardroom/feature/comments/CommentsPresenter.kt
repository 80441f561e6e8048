/*
 * Keeps the comment markers of one document grouped by zero-based page and turns taps on pages
 * into one-shot intents published through LiveData. setThreads rebuilds the page map from the
 * thread list, and loadPage returns that map's entries to the viewer. The threadView click handler
 * starts a new comment when the current intent equals Dismiss; otherwise it hit-tests the tapped
 * page's markers and posts ChangeThreadState for the first one hit. threadsChangedListener gets
 * the page that changed, or -1 after a full rebuild.
 */
package ch.velsator.boardroom.feature.comments

import android.graphics.PointF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kf.p_2
import app.document2.DocumentListener
import app.fileviewer.annotations.FileComment
import app.fileviewer.annotations.PageLoader
import app.state.Once
import app.util.applyIf
import app.util2.NullSafe
import app.comments.ThreadState2 as CommentState
import app.comments.CommentThread

class CommentsPresenter : PageLoader {
    private
    /**
     * Keys are zero-based pages, because mapThread subtracts one from documentPage; only
     * setThreads writes this map.
     */
    val threadsByLine = mutableMapOf<Int, MutableList<FileComment>>()

    private
    val state = MutableLiveData<Once<CommentsIntent>>()

    /**
     * Receives a page index after a comment is added on that page, or -1 once setThreads has
     * rebuilt every page.
     */
    var threadsChangedListener: ((Int) -> Unit)? = null

    val stateLiveData: LiveData<Once<CommentsIntent>>
        get() = state

    val threadView: DocumentListener = DocumentListener(onPageClick = { _, page, _, point, _ ->
        when {
            // Without a point, the tap is not consumed.
            point == null    -> false
            // Once the state is Dismiss, a tap anywhere on the page opens a new comment there;
            // abandoning it posts Reset, and saving it notifies the listener for that page.
            stateLiveData.value?.getValue() == CommentsIntent.Dismiss -> {
                state.value = Once(
                    CommentsIntent.AddComment(index = page, coordinates = point, commentAbandoned = { reset() }, commentAdded = { threadsChangedListener?.invoke(page) })
                )
                true
            }
            else             -> findThreadAt(page, point, this::onFileCommentClick)
        }
    })

    override fun loadPage(document: p_2, page: Int): List<FileComment> {
        // A page without threads yields an empty list, and the document argument is not read.
        return threadsByLine[page] ?: emptyList()
    }

    fun reset() {
        // postValue lets this be called off the main thread, unlike dismiss, which sets the value
        // directly.
        state.postValue(Once(CommentsIntent.Reset))
    }

    fun dismiss() {
        state.value = Once(CommentsIntent.Dismiss)
    }

    fun setThreads(commentThreads: List<CommentThread>, documentId: String, commentState: CommentsViewModel.CommentsViewState) {
        // Cleared first so threads missing from the new list disappear from every page.
        threadsByLine.clear()
        // A thread with coordinates (0, 5) is dropped by the zero filter, while null coordinates
        // pass that filter and are dropped later by mapNotNull.
        val threads = commentThreads
            .asSequence()
            .filter { it.documentId == documentId }
            // drop threads whose coordinates are exactly 0 on either axis
            .filter { it.documentCoordinates?.x != 0f && it.documentCoordinates?.y != 0f }
            .applyIf(commentState == CommentsViewModel.CommentsViewState.OPEN) { filter { it.state == CommentState.OPEN } }
            .mapNotNull { mapThread(it) }
        // Within a page, threads keep input order, and findThreadAt reports the first hit in that
        // order.
        threads.forEach {
            threadsByLine.getOrPut(it.page) { mutableListOf() }.add(it)
        }
        threadsChangedListener?.invoke(-1)
    }

    private
    fun findThreadAt(page: Int, point: PointF, callback: (threadId: String, state: CommentState) -> Unit): Boolean {
        val lineThreads = threadsByLine[page]
        lineThreads?.forEach { thread ->
            val found = thread.annotationRef?.get()?.hitTest(point) == true
            if (found) {
                // A hit marker without a threadId still consumes the tap, but no intent is posted.
                thread.threadId?.let { callback(it, thread.commentState) }
                return true
            }
        }
        return false
    }

    private
    fun onFileCommentClick(threadId: String, commentState: CommentState) {
        state.value = Once(CommentsIntent.ChangeThreadState(threadId, commentState))
    }

    sealed class CommentsIntent {
        class AddComment(val index: Int, val coordinates: PointF, val commentAbandoned: () -> Unit, val commentAdded: () -> Unit) :
            CommentsIntent()

        class ChangeThreadState(val threadId: String, val state: CommentState) : CommentsIntent()
        object Dismiss : CommentsIntent()
        object Reset : CommentsIntent()
    }

    companion object {
        private
        /**
         * Returns null unless page, coordinates and id are all present; documentPage 3 becomes
         * page 2, and a missing thread index becomes 0.
         */
        fun mapThread(thread: CommentThread): FileComment? {
            return NullSafe.letThreeNonNull(
                thread.documentPage,
                thread.documentCoordinates,
                thread.id
            ) { page, coordinates, threadId ->
                FileComment(
                    page = page - 1,
                    index = thread.meetingDocumentThreadIndex ?: 0,
                    coordinates = coordinates,
                    threadId = threadId,
                    commentState = thread.state
                )
            }
        }
    }
}
