/*
 * Extends BaseSource with a single getter that returns a Content value.
 */
package app.ui.bridge;

import base.BaseSource;
import base.Content;

public interface ContentSource extends BaseSource {
    Content getContent();
}
