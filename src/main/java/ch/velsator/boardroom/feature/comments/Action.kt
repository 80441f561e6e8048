/*
 * Two closed action kinds, delete and resolve, each carry one target id.
 */
package ch.velsator.boardroom.feature.comments

sealed class Action(private val targetId: String) {

    class Delete(commentId: String) : Action(commentId)

    class Resolve(threadId: String) : Action(threadId)

    fun getTargetId() = targetId

}
