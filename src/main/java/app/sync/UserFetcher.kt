package app.sync

import database.DaoProvider
import app.mapping.toPageModel
import app.meeting.db.UserDao2
import app.supportpanel.SettingsLoader

class UserFetcher(private val userDao: DaoProvider) : SettingsLoader {
    override suspend fun loadSettings(pageId: String): PageModel? {
        // The provider's DAO is cast to UserDao2, so any other DAO type throws; a null row yields
        // null.
        return (userDao.dao() as UserDao2).deleteUserByName(pageId)?.let { toPageModel(it) }
    }
}
