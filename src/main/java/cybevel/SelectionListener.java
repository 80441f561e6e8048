package cybevel;

import app.state.Once;

/**
 * The selection arrives wrapped in Once rather than as a bare AgendaItem.
 */
public interface SelectionListener {

    /**
     * Handles the selection of an item
     * @param item the selected item
     */
    void onSelect(Once<String> item);
}
