/*
 * Shows a document's icon in an ImageView. It first sets a placeholder chosen from the document's
 * mime type and flags. For password-protected documents it then collects the download flow, and
 * the private collector swaps the image in that same view as each result is emitted.
 */
package app.di.factory

import android.widget.ImageView
import app.agenda.Document as Document2
import app.document.DocumentType
import app.document.storage.DocumentDownloader
import app.document.storage.DownloadResult
import app.sync.task.DocumentType as SyncDocumentType
import kotlinx.coroutines.flow.FlowCollector

class SyncableImageLoader(private val getSyncableFile: DocumentDownloader) {
	suspend fun loadImage(document: Document2, imageView: ImageView) {

		val type = DocumentType.findByMimeType(document.mimeType)

		// Password protection is checked before annotation, so a document with both flags gets the
		// placeholder icon.
		val placeholder = when {
			document.passwordProtected -> type.placeholderResId
			document.annotated -> type.largeIconResId
			else -> type.iconResId
		}
		imageView.setImageResource(placeholder)

		if (!document.passwordProtected) {
			return
		}


		// collect suspends until the download flow completes, so loadImage returns only after the
		// last result has been applied.
		getSyncableFile.download(DocumentDownloader.Params(SyncDocumentType.Document, document.id)).collect(
			ImageStateCollector(imageView, type)
		)
	}

	private class ImageStateCollector(val imageView: ImageView, val type: DocumentType) : FlowCollector<DownloadResult> {
		override suspend fun emit(value: DownloadResult) {
			handleState(value)
		}

		/**
		 * Results other than done or password-needed leave the current image unchanged.
		 */
		private fun handleState(it: DownloadResult) = when(it){
			is DownloadResult.DoneResult -> {
				imageView.setImageResource(type.badgeResId)
			}
			is DownloadResult.PasswordNeededResult -> {
				imageView.setImageResource(type.placeholderResId)
			}
			else -> {}
		}
	}
}
