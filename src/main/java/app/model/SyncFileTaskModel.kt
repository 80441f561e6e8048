/*
 * Flattens a Document2 sync task into a mutable record of plain values, keeping the names of its
 * type and status as strings.
 */
package app.model

import app.sync.task.Document2
import java.util.Date

data class SyncFileTaskModel(
    var fileType: String,
    var id: String,
    var url: String,
    var path: String,
    var status: String,
    var progress: Int?,
    var size: Int?,
    var priority: Int?,
    var failCode: String?,
    var fileUpdateDate: Date?,
    var password: String?
) {
    /**
     * Copies each field one to one, and the task's date becomes fileUpdateDate.
     */
    constructor(task: Document2) : this(
        fileType = task.type.name,
        id = task.id,
        url  = task.url,
        path = task.path,
        status = task.status.name,
        progress = task.progress,
        size = task.size,
        priority = task.priority,
        failCode = task.failCode,
        fileUpdateDate = task.date,
        password = task.password
    )
}
