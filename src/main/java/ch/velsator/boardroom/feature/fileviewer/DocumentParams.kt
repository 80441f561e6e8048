package ch.velsator.boardroom.feature.fileviewer

import app.document.storage.DownloadResult

/**
 * The password stored with the download task (DoneResult.fileName) opens the document.
 */
fun DownloadResult.DoneResult.toParams() =
    DecryptedDocumentLoader.Params(file = this.file, password = this.fileName)
