/*
 * Loads settings for a page id by awaiting the deferred DAO, calling its deleteUserByName with
 * that id and converting any returned row with toPageModel.
 */
package app.sync

import kotlinx.coroutines.Deferred
import app.mapping.toPageModel
import app.meeting.db.UserDao2
import app.supportpanel.SettingsLoader
import app.freshchat.FreshchatUser

class UserFetcher(private val userDao: Deferred<UserDao2>) : SettingsLoader {
    override suspend fun loadSettings(pageId: String): FreshchatUser? {
        // A null row yields null.
        return userDao.await().deleteUserByName(pageId)?.let { it.toPageModel() }
    }
}
