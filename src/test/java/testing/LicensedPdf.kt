package testing

import app.document.storage.DocumentStorage
import app.planner.SyncDao
import app.sync.task.Document2
import app.sync.task.DocumentType
import app.sync.task.DownloadStatus
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.apache.pdfbox.pdfwriter.compress.CompressParameters
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.ByteArrayOutputStream

/**
 * The PDF SDK's licence check (the stand-in's Le.b_2) passed by test code alone, for tests that begin behind it:
 * `@Config(shadows = [LicensedPdfSdk::class], instrumentedPackages = ["Le."])`. The app and the stand-in still refuse.
 */
@Implements(className = "Le.b_2")
class LicensedPdfSdk {
    companion object {
        @JvmStatic
        @Implementation
        fun hasValidLicense(): Boolean = true
    }
}

/** A PDF (objects uncompressed) of one Letter page per text, each text written in Helvetica near the page's top. */
fun pdfOf(vararg pages: String): ByteArray = PDDocument().use { document ->
    for (text in pages) {
        val page = PDPage().also(document::addPage)
        PDPageContentStream(document, page).use {
            it.beginText()
            it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 24f)
            it.newLineAtOffset(72f, 700f)
            it.showText(text)
            it.endText()
        }
    }
    ByteArrayOutputStream().also { document.save(it, CompressParameters.NO_COMPRESSION) }.toByteArray()
}

/** The document's file on the device as its download leaves it: encrypted in the app's storage, its task done. */
fun storeDownloaded(documentId: String, pdf: ByteArray) = runBlocking {
    val storage = SignedInApp.graph("documentStorageProvider") as DocumentStorage
    val file = storage.getDocumentFile(documentId)
    storage.writeDocument(file, Buffer().write(pdf))
    (SignedInApp.graph("meetingRepositoryProvider") as SyncDao)
        .insertRoom(Document2(DocumentType.Document, documentId, "files/meeting_documents/$documentId/", file.path, DownloadStatus.DONE))
}
