/*
 * Awaits the database, then runs the caller's block inside one Room transaction and returns the
 * block's result.
 */
package app.data.transactions

import androidx.room.withTransaction
import ch.velsator.boardroom.repository.room.MainDatabase
import kotlinx.coroutines.Deferred

suspend fun <R> runInTransaction(daoProvider: Deferred<MainDatabase>, block: suspend (MainDatabase) -> R): R {
  val db = daoProvider.await()
  // If block throws, Room rolls back every write made in it and rethrows the exception.
  return db.withTransaction {
    block(db)
  }
}
