package app.sync

import Dj.S_2
import app.meeting.db.PendingChangeDao
import tooltip.UserStateRepositoryApi

class UserStateRepository(private val userStateDao: S_2<PendingChangeDao>) :
									UserStateRepositoryApi {
	/**
	 * The change is removed on every call; only a stored true yields false.
	 */
	override suspend fun isFlagCleared(id: String) = userStateDao.t()
		.removeChange(id)?.valueBoolean != true
}
