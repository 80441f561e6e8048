package app.db

import app.batch.insertOrUpdate

/**
 * Stores elements that may already exist: inserted first, then the ones the insert skipped are
 * updated (see insertOrUpdate).
 */
suspend fun <T> upsert(
    elements: List<T>,
    insert: suspend (List<T>) -> Any?,
    update: suspend (List<T>) -> Unit
) = insertOrUpdate(elements, insert, update)
