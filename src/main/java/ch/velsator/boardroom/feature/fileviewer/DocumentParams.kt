package ch.velsator.boardroom.feature.fileviewer

import app.document.storage.DownloadResult

/**
 * The file name becomes the key alias that DecryptedDocumentLoader loads.
 */
fun DownloadResult.DoneResult.toParams() =
    DecryptedDocumentLoader.Params(file = this.file, password = this.fileType)
