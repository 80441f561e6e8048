/*
 * Declares writes for agenda items, and syncItems routes a list through insertOrUpdate with
 * insertItems as the insert step and updateItems as the update step.
 */
package app.meeting.db

import app.batch.insertOrUpdate
import app.model.AgendaItemModel

interface ItemWriter {
    suspend fun fetchItem(parentId: String, id: String): Boolean

    suspend fun syncItems(items: List<AgendaItemModel>) {
        insertOrUpdate(items, ::insertItems, ::updateItems)
    }

    suspend fun insertItems(items: List<AgendaItemModel>): List<Long>

    suspend fun removeItems(items: List<String>): Unit

    suspend fun updateItems(items: List<AgendaItemModel>): Unit

    suspend fun deleteItem(id: String): AgendaItemModel?
}
