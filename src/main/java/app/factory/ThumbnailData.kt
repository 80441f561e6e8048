/*
 * Describes one document's thumbnail request and weakly caches its decrypted bytes.
 */
package app.factory

import java.lang.ref.WeakReference

data class ThumbnailData(
    val documentId: String,
    val mimeType: String?,
    val watermarkNeeded : Boolean = false,
    val width : Int? = null
) {
    var imageRef: WeakReference<ByteArray>? = null
}
