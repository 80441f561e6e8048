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
        type = DocumentType.fromString(type = fileType),
        roomId = id,
        sourceUrl = url,
        targetFilePath = path,
        status = DownloadStatus.valueOf(status),
        progress = progress,
        bytesTotal = size,
        priority = priority,
        failCode = failCode,
        processDate = fileUpdateDate,
        password = password
    )
