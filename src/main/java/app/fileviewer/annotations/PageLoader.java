package app.fileviewer.annotations;

import java.util.List;

import documents.Document2;

public interface PageLoader {

    /**
     * Returns a raw List for the given page. The element type is not fixed by this interface.
     */
    List loadPage(Document2 document, int page);

}
