package app.sync

import api2.LocalSource
import app.meeting.db.CacheDao
import kotlinx.coroutines.Deferred

/**
 * The recent search queries, kept through the search query DAO once it is ready: store adds a
 * query and trims the list, load removes the given query, loadAll lists them newest first.
 */
class SearchQueryRepository(private val searchQueryDao: Deferred<CacheDao>) : LocalSource {
    override suspend fun load(key: String) {
        searchQueryDao.await().fetchByName(key)
    }

    override suspend fun loadAll(): List<String> = searchQueryDao.await().loadAll()

    override suspend fun store(key: String) = searchQueryDao.await().replaceByName(key)
}
