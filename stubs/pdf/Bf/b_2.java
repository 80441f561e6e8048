// Stand-in for the PDF SDK's document listener (R8 name Bf.b_2), the SDK not being served here:
// what a PdfFragment reports about its document. Every method has a default that does nothing.
package Bf;

import android.graphics.PointF;
import android.view.MotionEvent;

public interface b_2 {

    default boolean onDocumentClick() {
        return false;
    }

    default void onDocumentLoadFailed(Throwable throwable) {
    }

    default void onDocumentLoaded(kf.p_2 document) {
    }

    default boolean onDocumentSave(kf.p_2 document, kf.c_2 options) {
        return false;
    }

    default void onDocumentSaveCancelled(kf.p_2 document) {
    }

    default void onDocumentSaveFailed(kf.p_2 document, Throwable throwable) {
    }

    default void onDocumentSaved(kf.p_2 document) {
    }

    default void onDocumentZoomed(kf.p_2 document, int pageIndex, float zoom) {
    }

    default void onPageChanged(kf.p_2 document, int pageIndex) {
    }

    /** pagePoint is in page points; returns true when the click was handled. */
    default boolean onPageClick(kf.p_2 document, int pageIndex, MotionEvent event, PointF pagePoint, Ne.b_2 annotation) {
        return false;
    }

    default void onPageUpdated(kf.p_2 document, int pageIndex) {
    }
}
