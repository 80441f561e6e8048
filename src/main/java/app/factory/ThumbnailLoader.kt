/*
 * Shows a document's thumbnail in one ImageView. bind cancels the previous load, shows a
 * placeholder, picks a watermarked thumbnail file when a width is given and the plain one
 * otherwise, and, if that file exists, decrypts it on an IO coroutine and hands the bytes to the
 * view's delegate on the main thread. When no file exists, an icon chosen by MIME type is shown
 * instead. The loadJob field is shared by bind and cancel, so a newer bind cancels the earlier
 * load.
 */
package app.factory

import android.widget.ImageView
import app.crypto2.Cryptor2
import app.document.storage.DocumentStorage
import app.R
import app.util.toDelegateOrNull
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.buffer
import timber.log.Timber

class ThumbnailLoader(
    private val fileManager: DocumentStorage,
    private val cryptor: Cryptor2,
    private val image: ImageView
) {
    companion object

    private var loadJob: Job? = null

    private fun setThumbnailBytes(
        bytes: ByteArray
    ) {
        image.toDelegateOrNull()?.loadBytes(bytes)?.placeholder(R.drawable.placeholder_file)
            ?.cloneAsLocked()
            ?.into(image)
    }

    private fun loadThumbnail(file: File, data: ThumbnailData) {
        loadJob =
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val bytes =
                        cryptor.decrypt(file)?.let { source -> source.buffer().use { it.readByteArray() } }
                    // A load cancelled during decryption neither caches nor displays its bytes,
                    // and a null result from decrypt leaves the placeholder in place.
                    if (isActive && bytes != null) {
                        // Held weakly, so the cached bytes can be reclaimed and must not be
                        // assumed to survive.
                        data.imageRef = WeakReference(bytes)
                        withContext(Dispatchers.Main) {
                            setThumbnailBytes(
                                bytes
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    Timber.i("Loading of thumbnail: ${file.name} cancelled")
                } catch (e: Exception) {
                    Timber.e(e, "Can't load thumbnail for file ${file.name}")
                }

            }
    }

    fun cancel() {
        loadJob?.cancel()
        // Also clears the delegate's pending request so a late result cannot land on this view.
        image.toDelegateOrNull()?.clear(image)
    }

    fun bind(data: ThumbnailData) {
        loadJob?.cancel()
        image.setImageResource(R.drawable.placeholder_file)

        // Width 200 selects the watermarked file for that width; a null width, or a null result
        // from getWatermarkedThumbnail, falls back to getThumbnailFile.
        val file = data.width?.let {
            fileManager.getWatermarkedThumbnail(data.documentId, data.width,data.watermarkNeeded)
        } ?: fileManager.getThumbnailFile(data.documentId)

        if (file.exists()) {
            loadThumbnail(file, data)
        } else {
            // A null or unlisted MIME type gets the generic placeholder; note that image/jpg and
            // image/png use ic_picture while image/jpeg uses ic_image.
            val iconRes = when (data.mimeType) {
                "application/pdf" -> R.drawable.placeholder_file
                "application/msword" -> R.drawable.ic_word
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> R.drawable.ic_word
                "application/vnd.ms-powerpoint" -> R.drawable.ic_presentation
                "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> R.drawable.ic_presentation
                "application/vnd.ms-excel" -> R.drawable.ic_excel
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> R.drawable.ic_excel
                "image/jpg" -> R.drawable.ic_picture
                "image/jpeg" -> R.drawable.ic_image
                "image/png" -> R.drawable.ic_picture
                "audio/mpeg" -> R.drawable.ic_music
                "video/mp4" -> R.drawable.ic_video
                else -> R.drawable.placeholder_file
            }
            image.setImageResource(iconRes)
        }
    }
}
