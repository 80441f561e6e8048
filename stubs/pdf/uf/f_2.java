// Stand-in for the PDF SDK's text search (R8 name uf.f_2), the SDK not being served here: g() finds
// every match of a text on every page, through the document's page search (PDFBox).
package uf;

import android.graphics.RectF;

import com.pspdfkit.document.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class f_2 {

    private final kf.p_2 document;

    public f_2(kf.p_2 document, Xe.c_2 configuration) {
        this.document = document;
    }

    public List<SearchResult> g(String text) {
        List<SearchResult> results = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) {
            return results;
        }
        for (int page = 0; page < document.getPageCount(); page++) {
            for (List<RectF> match : document.searchText(page, text)) {
                results.add(new SearchResult(page, new SearchResult.TextBlock(match)));
            }
        }
        return results;
    }
}
