/*
 * Binds one library document into a ThumbnailStateBinding row: the name as title, the annotated
 * flag as visible, the unread flag as highlighted, and a click that hands the document to
 * DocumentClickListener. Password-protected documents show a fixed lock icon. All others get a
 * thumbnail, keyed by id and MIME type, through a loader built once per holder that release
 * cancels.
 */
package ch.velsator.boardroom.feature.library.filelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ch.velsator.boardroom.R
import ui.binding.ThumbnailStateBinding
import app.ui.holders.BindingViewHolder
import ch.velsator.boardroom.feature.library.entity.Document as Document2
import app.factory.ImageViewHolderCreator
import app.factory.ThumbnailData

class DocumentViewHolder(
    @LayoutRes layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    thumbManagerFactory: ImageViewHolderCreator,
    private val listener: DocumentClickListener
) : BindingViewHolder(layoutId, inflater, parent) {

    private val thumbLoader = thumbManagerFactory.create((binding as ThumbnailStateBinding).thumbnail)

    override fun release() {
        super.release()
        thumbLoader.cancel()
    }

    override fun bindData(data: Any) {
        bind(data as Data)
    }

    fun bind(item: Data) = (binding as ThumbnailStateBinding).run {
        title = item.document.name
        visible = item.document.annotated
        highlighted = item.document.unread
        root.setOnClickListener { listener.onDocumentClick(item.document) }
        when {
            // The lock branch never calls thumbLoader.bind, so a locked row gets no loaded
            // preview.
            item.document.passwordProtected -> thumbnail.setImageResource(R.drawable.ic_lock)
            else -> thumbLoader.bind(ThumbnailData(item.document.id, item.document.mimeType))
        }
    }

    fun interface DocumentClickListener {
        fun onDocumentClick(document: Document2)
    }

    /**
     * GridDocumentViewHolder also uses this type, so one list of items can feed either holder.
     */
    data class Data(val document: Document2)
}
