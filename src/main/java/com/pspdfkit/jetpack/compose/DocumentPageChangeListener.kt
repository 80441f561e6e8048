package com.pspdfkit.jetpack.compose

import document.Document
import listeners.DocumentListener

/**
 * Internal implementation for [DocumentListener] used to propagate changes to the page index
 * inside the [PdfFragment].
 *
 * @param callback - [Function1] function that propagates the update of the page index.
 */
class DocumentPageChangeListener internal constructor(
    private val callback: (Int) -> Unit,
) : DocumentListener {
    override fun onPageChanged(
        document: Document,
        pageIndex: Int,
    ) {
        // Only the page index is forwarded; the document argument is not passed to the callback.
        callback(pageIndex)
    }
}
