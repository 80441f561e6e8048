/*
 * Downloads a document, decrypts each completed file into bytes and shows the bytes in an
 * ImageView. The coroutine runs in the caller's scope on the main scheduler. flowOn moves
 * filtering, decryption and error handling to the computation scheduler, so only collect and
 * showImage run on main.
 */
package app.ui3

import android.widget.ImageView
import app.crypto2.Cryptor2
import app.document.storage.DocumentDownloader
import app.document.storage.DownloadResult
import app.schedulers.SchedulerProvider
import app.util.toDelegateOrNull
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import okio.buffer

class SyncedImageLoader(
    private val getSyncableFile: DocumentDownloader,
    private val cryptor: Cryptor2,
    private val dispatchersProvider: SchedulerProvider)
{
    fun load(scope: CoroutineScope, imageView: ImageView, params: DocumentDownloader.Params) {
        scope.launch(context = dispatchersProvider.mainScheduler) {
            getSyncableFile.download(params)
                .filterIsInstance<DownloadResult.DoneResult>()
                .transform {
                    val souce = readFileBytes(it.file)
                    // A null decrypt result emits nothing, so no image is shown for that file.
                    if (souce != null) { emit(souce) }
                }
                .catch {
                    // Any upstream exception ends the flow quietly, leaving the view unchanged.
                    return@catch
                }
                .flowOn(dispatchersProvider.computationScheduler)
                .collect {
                    showImage(this@launch, imageView, it)
                }
        }
    }

    private suspend fun readFileBytes(file: File): ByteArray? {
        // The whole decrypted stream is read into memory, and use closes the source afterwards.
        return cryptor.decrypt(file)?.buffer()?.use { it.readByteArray() }
    }

    private fun showImage(scope: CoroutineScope, view: ImageView, bs: ByteArray) {
        // Nothing is loaded once the launching coroutine is cancelled.
        if (scope.isActive) {
            view.toDelegateOrNull()?.run{
                loadBytes(bs)
                    ?.cloneForUpdate()
                    ?.diskCacheStrategy(DiskCacheStrategy.NONE)
                    ?.into(view)
            }
        }
    }

}
