/*
 * Holds one comment marker's page, shown number, position, thread and state, plus a weak link to
 * the drawable drawn for it.
 */
package app.fileviewer.annotations

import app.comments.ThreadState2
import app.comments.DocumentCoordinates
import app.ui3.CircleTextDrawable
import java.lang.ref.WeakReference

data class FileComment(
    val page: Int,
    val index: Int,
    val coordinates: DocumentCoordinates,
    val threadId: String?,
    val commentState: ThreadState2
) {

    var annotationRef: WeakReference<CircleTextDrawable>? = null
}
