package app.meeting.db

import app.batch.insertOrUpdate

interface ItemWriter {
    suspend fun fetchItem(parentId: String, id: String): String

    /**
     * insertOrUpdate is given insertItems for inserts and updateItems for updates.
     */
    suspend fun syncItems(items: List<String>) {
        insertOrUpdate(items, ::insertItems, ::updateItems)
    }

    suspend fun insertItems(items: List<String>)

    suspend fun removeItems(items: List<String>): Unit

    suspend fun updateItems(items: List<String>): Unit

    suspend fun deleteItem(id: String)
}
