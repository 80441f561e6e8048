// Stand-in for the PDF SDK's SearchResult (com.pspdfkit.document.search), the SDK not being served
// here: one match of a text search, on page a, covering the areas c.d (in page points).
package com.pspdfkit.document.search;

import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public final class SearchResult {

    /** The areas that one match covers on its page. */
    public static final class TextBlock {
        public final List<RectF> d;

        public TextBlock(List<RectF> rects) {
            this.d = Collections.unmodifiableList(rects);
        }
    }

    /** The page index. */
    public final int a;
    public final TextBlock c;

    public SearchResult(int pageIndex, TextBlock textBlock) {
        this.a = pageIndex;
        this.c = textBlock;
    }
}
