// Stand-in for the PDF SDK's search result highlighter (R8 name com.pspdfkit.ui.search.y_2), the SDK
// not being served here: a drawable provider that marks the search results it holds on their pages,
// the selected one more strongly. j() adds results, k() clears them, l() selects one.
package com.pspdfkit.ui.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;

import com.pspdfkit.document.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class y_2 extends Qf.c_2 {

    private static final int HIGHLIGHT = 0x66FFEB3B;
    private static final int SELECTED = 0xAAFF9800;

    private final List<SearchResult> results = new ArrayList<>();
    private SearchResult selected;

    public y_2(Context context) {
    }

    public void j(List<SearchResult> newResults) {
        results.addAll(newResults);
        for (SearchResult result : newResults) {
            refreshPage(result.a);
        }
    }

    public void k() {
        results.clear();
        selected = null;
        refreshAllPages();
    }

    public void l(SearchResult result) {
        SearchResult previous = selected;
        selected = result;
        if (previous != null) {
            refreshPage(previous.a);
        }
        if (result != null) {
            refreshPage(result.a);
        }
    }

    @Override
    public List<Qf.a_2> c(Context context, kf.p_2 document, int pageIndex) {
        List<Qf.a_2> drawables = new ArrayList<>();
        for (SearchResult result : results) {
            if (result.a == pageIndex) {
                drawables.add(new Highlight(result.c.d, result == selected ? SELECTED : HIGHLIGHT));
            }
        }
        return drawables;
    }

    private static final class Highlight extends Qf.a_2 {
        private final List<RectF> rects;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mapped = new RectF();

        Highlight(List<RectF> rects, int color) {
            this.rects = rects;
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            for (RectF rect : rects) {
                a().mapRect(mapped, rect);
                canvas.drawRect(mapped, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
