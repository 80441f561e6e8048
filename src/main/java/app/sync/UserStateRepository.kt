/*
 * Decides whether the item with an id may be displayed by removing that id's pending change from
 * the DAO.
 */
package app.sync

import kotlinx.coroutines.Deferred
import app.meeting.db.PendingChangeDao
import tooltip.UserStateRepositoryApi

class UserStateRepository(private val userStateDao: Deferred<PendingChangeDao>) :
									UserStateRepositoryApi {
	/**
	 * True unless the removed change's valueBoolean is true, so a null result also gives true.
	 */
	override suspend fun canDisplay(id: String) = userStateDao.await()
		.removeChange(id)?.valueBoolean != true
}
