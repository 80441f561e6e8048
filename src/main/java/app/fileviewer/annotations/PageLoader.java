/*
 * Declares one call returning a raw List for a p_2 argument and an int page.
 */
package app.fileviewer.annotations;

import java.util.List;

import kf.p_2;

public interface PageLoader {

    List loadPage(p_2 document, int page);

}
