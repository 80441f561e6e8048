// Stand-in for the PDF SDK's PdfUtils (com.pspdfkit.utils), the SDK not being served here.
package com.pspdfkit.utils;

import android.graphics.RectF;

import java.util.List;

public final class PdfUtils {

    private PdfUtils() {
    }

    /** The smallest rectangle holding all the given ones; empty for no rectangles. */
    public static RectF createPdfRectUnion(List<RectF> rects) {
        RectF union = new RectF();
        for (RectF rect : rects) {
            if (union.isEmpty()) {
                union.set(rect);
            } else {
                union.union(rect);
            }
        }
        return union;
    }
}
