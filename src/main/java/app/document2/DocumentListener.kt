/*
 * Adapts a set of optional callback lambdas to the Bf.b_2 interface, so a caller can supply only
 * the handlers it needs as named constructor arguments. Every override passes its arguments
 * unchanged to the matching lambda. When a lambda is absent, events without a result do nothing
 * and events returning Boolean return false.
 */
package app.document2

import android.graphics.PointF
import android.view.MotionEvent
import kf.c_2
import kf.p_2

/**
 * Every parameter defaults to null. Several parameters share a name with the override they serve;
 * inside those overrides, the bare name followed by ?.invoke refers to the property, not the
 * method, so there is no recursion.
 */
class DocumentListener(
        
        private val zoomListener: ((document: p_2, pageIndex: Int, zoom: Float) -> Unit)? = null,
        private val onDocumentLoadFailed: ((throwable: Throwable) -> Unit)? = null,
        private val onPageUpdated: ((document: p_2, pageIndex: Int) -> Unit)? = null,
        private val onDocumentSaveFailed: ((document: p_2, throwable: Throwable) -> Unit)? = null,
        private val onPageChanged: ((document: p_2, pageIndex: Int) -> Unit)? = null,
        private val onPageClick: ((document: p_2, pageIndex: Int, motionEvent: MotionEvent?, PointF?, annotation: Ne.b_2?) -> Boolean)? = null,
        private val onDocumentSave: ((document: p_2, options: c_2) -> Boolean)? = null,
        private val onDocumentSaved: ((document: p_2) -> Unit)? = null,
        private val onDocumentLoaded: ((document: p_2) -> Unit)? = null,
        private val onDocumentSaveCancelled: ((document: p_2?) -> Unit)? = null,
        private val onDocumentClickAction: (() -> Boolean)? = null) : Bf.b_2 {
    
    override fun onDocumentClick(): Boolean {
        return onDocumentClickAction?.invoke() ?: false
    }
    
    override fun onDocumentLoadFailed(throwable: Throwable) {
        onDocumentLoadFailed?.invoke(throwable)
    }
    
    override fun onDocumentLoaded(document: p_2) {
        onDocumentLoaded?.invoke(document)
    }
    
    override fun onDocumentSave(document: p_2, options: c_2): Boolean {
        // When a handler is set, its own result is passed back; otherwise the result is false.
        return onDocumentSave?.invoke(document, options) ?: false
    }
    
    override fun onDocumentSaveCancelled(document: p_2?) {
        // The document is nullable here, unlike in the other save callbacks, and is forwarded as
        // it is, null included.
        onDocumentSaveCancelled?.invoke(document)
    }
    
    override fun onDocumentSaveFailed(document: p_2, throwable: Throwable) {
        onDocumentSaveFailed?.invoke(document, throwable)
    }
    
    override fun onDocumentSaved(document: p_2) {
        onDocumentSaved?.invoke(document)
    }
    
    override fun onDocumentZoomed(document: p_2, pageIndex: Int, zoom: Float) {
        // Forwards to zoomListener, the one callback whose property name differs from its
        // override.
        zoomListener?.invoke(document, pageIndex, zoom)
    }
    
    override fun onPageChanged(document: p_2, pageIndex: Int) {
        onPageChanged?.invoke(document, pageIndex)
    }
    
    /**
     * The parameter named PointF reuses its type's name and is passed as the fourth lambda
     * argument.
     */
    override fun onPageClick(document: p_2, pageIndex: Int, motionEvent: MotionEvent?, PointF: PointF?, annotation: Ne.b_2?): Boolean {
        return onPageClick?.invoke(document, pageIndex, motionEvent, PointF, annotation) ?: false
    }
    
    override fun onPageUpdated(document: p_2, pageIndex: Int) {
        onPageUpdated?.invoke(document, pageIndex)
    }
    
}
