package app.mapping

import app.model.SyncFileTaskModel
import app.sync.task.Document2
import app.sync.task.DocumentType
import app.sync.task.DownloadStatus

/**
 * SyncFileTaskModel => Document2
 */
fun SyncFileTaskModel.toItemModel(): Document2 =
    Document2(
        type = DocumentType.fromName(fileType),
        id = id,
        url = url,
        path = path,
        status = DownloadStatus.valueOf(status),
        progress = progress,
        size = size,
        priority = priority,
        failCode = failCode,
        date = fileUpdateDate,
        password = password
    )
