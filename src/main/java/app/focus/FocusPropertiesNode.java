/*
 * Node that writes its focus settings into a supplied FocusProperties object.
 */
package app.focus;

import androidx.compose.ui.focus.FocusProperties;

import ui.layout.Node;

public interface FocusPropertiesNode extends Node {
    void applyFocusProperties(FocusProperties focusProperties);
}
