/*
 * Callback that receives the new selected flag when a selection changes.
 */
package app.factories;

public interface SelectionListener {
    void onSelectionChanged(boolean selected);
}
