/*
 * Exposes whether a layout is attached, its LayoutDirection and its LayoutCoordinates.
 */
package app.ui.layout;

public interface LayoutInfo {

    public boolean isAttached();

    public androidx.compose.ui.unit.LayoutDirection getLayoutDirection();

    public androidx.compose.ui.layout.LayoutCoordinates getCoordinates();
}
