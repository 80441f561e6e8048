/*
 * Completes the given deferred with the first list it receives; later lists leave the already
 * completed deferred unchanged.
 */
package ch.velsator.boardroom.feature.comments

import app.comments.Comment
import kotlinx.coroutines.CompletableDeferred

class CommentsListObserver(
    private val deferred: CompletableDeferred<List<Comment>>,
) : (List<Comment>) -> Unit {
    override fun invoke(it: List<Comment>) {
        deferred.complete(it)
    }
}
