/*
 * Renders a first-page PNG thumbnail for a downloaded document, optionally watermarked with the
 * current member's name and the author, and stores it through DocumentStorage. openDocument skips
 * all work when the thumbnail file already exists, looks up the member name only when watermarking
 * is asked for, loads the document and passes it to renderThumbnail. renderThumbnail draws the
 * bitmap, compresses it into a memory buffer and writes that buffer to the file. The result is
 * true only when a new file was written.
 */
package app.fileviewer.render

import android.content.Context
import android.graphics.Bitmap
import app.agenda.Member
import app.comments2.FindMemberUseCase
import app.document.storage.DocumentStorage
import app.document.storage.DownloadResult
import app.fileviewer.annotations.createUserWatermarkDrawable as createUserWatermark
import app.util.applyIf
import ch.velsator.boardroom.feature.fileviewer.DecryptedDocumentLoader
import ch.velsator.boardroom.feature.fileviewer.toParams
import df.b_2
import kf.p_2
import okio.Buffer
import java.io.File

class DocumentLoader(
    private val fileManager: DocumentStorage,
    private val loadDocument: DecryptedDocumentLoader,
    private val getOwnMember: FindMemberUseCase,
    private val context: Context,
) {

    suspend fun openDocument(
        documentId: String,
        doneResult: DownloadResult.DoneResult,
        pageNumber: Int,
        watermarked: Boolean,
        author: String?,
    ): Boolean {
        // The file is chosen by document id, page number and watermark flag; an existing file
        // returns false without loading or rendering anything.
        val thumbnailFile = fileManager.getWatermarkedThumbnail(documentId, pageNumber, watermarked)
        if (thumbnailFile.exists()) return false

        var myName: String? = null
        if (watermarked) {
            // A failed lookup leaves myName null, which later drops the watermark rather than
            // failing the render.
            myName = getOwnMember().getSuccessOrNull()?.name
        }

        // Written from inside the callbacks below; it stays false unless the success branch
        // finishes a render.
        var rendered = false

        loadDocument.runBlocking(doneResult.toParams())
            .transformSuccessSuspend { document ->
                rendered = renderThumbnail(document, thumbnailFile, pageNumber, myName, author, context)
            }
            .transformFailureSuspend {
                // A load failure is reported only as false; the error itself is discarded.
                rendered = false
            }

        return rendered
    }

    private suspend fun renderThumbnail(
        document: p_2,
        thumbnailFile: File,
        page: Int,
        myName: String?,
        author: String?,
        context: Context,
    ): Boolean {
        // An empty document returns false before getPageSize(0), which needs at least one page.
        if (document.getPageCount() < 1) return false
        val testPageSize = document.getPageSize(0)
        val scale = page / testPageSize.width
        // The watermark is only drawn when both the own member's name and the author are known
        val options =
            b_2
                .b_3()
                .applyIf(myName != null && author != null) {
                    g(listOf(createUserWatermark(testPageSize.toRect(), myName!!, author!!)))
                }
                .a()

        // Page index 0 is rendered; the height is the first page's height times scale, truncated
        // by toInt.
        val renderedBitmap: Bitmap = document.renderPageToBitmap(
            context,
            0,
            page,
            (testPageSize.height * scale).toInt(),
            options,
        )
        val buffer: Buffer = Buffer()
        // PNG is lossless, so Android ignores the quality value of 90 here.
        renderedBitmap.compress(Bitmap.CompressFormat.PNG, 90, buffer.outputStream())
        fileManager.writeDocument(thumbnailFile, buffer)
        // Reached only after writeDocument returns, so true means the write was attempted without
        // throwing.
        return true
    }
}
