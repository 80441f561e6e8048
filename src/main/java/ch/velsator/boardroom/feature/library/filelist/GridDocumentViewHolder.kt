/*
 * Binds one library document into a LabelImageBinding grid cell, reusing DocumentViewHolder's Data
 * and click listener. The name becomes the label text and the unread flag sets checked. Unlike the
 * row holder, every document requests a thumbnail, with no password check, through a per-holder
 * loader that release cancels.
 */
package ch.velsator.boardroom.feature.library.filelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ui.binding.LabelImageBinding
import app.ui.holders.BindingViewHolder
import app.factory.ImageViewHolderCreator
import app.factory.ThumbnailData

class GridDocumentViewHolder(
    @LayoutRes layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup,
    thumbManagerFactory: ImageViewHolderCreator,
    private val listener: DocumentViewHolder.DocumentClickListener
) : BindingViewHolder(layoutId, inflater, parent) {

    private val thumbLoader = thumbManagerFactory.create((binding as LabelImageBinding).imageView)

    override fun release() {
        super.release()
        thumbLoader.cancel()
    }

    override fun bindData(data: Any) {
        bind(data as DocumentViewHolder.Data)
    }

    fun bind(item: DocumentViewHolder.Data) = (binding as LabelImageBinding).run {
        text = item.document.name
        // The view's outline, if its background defines one, crops the loaded thumbnail.
        imageView.clipToOutline = true
        checked = item.document.unread
        root.setOnClickListener { listener.onDocumentClick(item.document) }
        thumbLoader.bind(ThumbnailData(item.document.id, item.document.mimeType))
    }
}
