/*
 * Opens a document in the browser: the room name is resolved to an id, a web URL is built and an
 * ACTION_VIEW intent is launched.
 */
package app.fileviewer.render

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.factory.DocumentRepository

class DocumentWebLauncher(
    private val baseUrl: String,
    private val libraryRepository: DocumentRepository,
    private val activity: Activity,
) {

    suspend fun openInBrowser(
        roomName: String,
        documentId: String,
    ) {
        val roomId = libraryRepository.loadByName(roomName)
        // baseUrl is joined with no separator, so it must end with a slash; the document id goes
        // in the fragment after '#'.
        val newUrl = "${baseUrl}rooms/$roomId/documents/#document/$documentId"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(newUrl)
        // Android throws ActivityNotFoundException if no installed app handles the view intent.
        activity.startActivity(i)
    }
}
