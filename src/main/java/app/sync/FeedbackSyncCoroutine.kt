/*
 * Pairs a suspend block with a database, and invoke() runs the block with that database as its
 * receiver.
 */
package app.sync

import ch.velsator.boardroom.repository.room.MainDatabase

private class FeedbackSyncCoroutine(
    private val block: suspend MainDatabase.() -> Unit,
    private val database: MainDatabase,
) {
    suspend operator fun invoke() {
        database.block()
    }
}
