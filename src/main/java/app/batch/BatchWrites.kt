package app.batch

import android.database.sqlite.SQLiteConstraintException

/**
 * Writes items that may already be stored: insert first, then update what the insert skipped.
 * An insert that answers row ids marks a skipped row with -1; one that answers nothing leaves
 * every item to the update.
 */
suspend fun <T> insertOrUpdate(
    items: List<T>,
    insert: suspend (List<T>) -> Any?,
    update: suspend (List<T>) -> Unit
) {
    val rowIds = insert(items) as? List<*>
    val toUpdate = if (rowIds == null) items else items.filterIndexed { index, _ -> rowIds[index] == -1L }
    if (toUpdate.isNotEmpty()) update(toUpdate)
}

/**
 * Inserts each item on its own, so one that is stored already (an aborted or ignored insert)
 * does not stop the others, then updates all of them to the given values.
 */
suspend fun <T> syncBatch(
    items: List<T>,
    insert: suspend (List<T>) -> Unit,
    update: suspend (List<T>) -> Unit
) {
    items.forEach { item ->
        try {
            insert(listOf(item))
        } catch (e: SQLiteConstraintException) {
            // stored already: the update below writes it
        }
    }
    update(items)
}
