/*
 * Flow collector that hands each emitted map of integer keys to member lists to postValue on the
 * view model's mentionablesState.
 */
package ch.velsator.boardroom.feature.comments

import app.agenda.Member as User
import kotlinx.coroutines.flow.FlowCollector

class CommentMapCollector(
    private val model: CommentsViewModel,
) : FlowCollector<Map<Int, List<User>>> {
    override suspend fun emit(value: Map<Int, List<User>>) {
        model.mentionablesState.postValue(value)
    }
}
