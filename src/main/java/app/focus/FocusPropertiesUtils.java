/*
 * Registers a focus properties node with the focus owner found through NodeUtils.requireOwner on
 * that node.
 */
package app.focus;

import ui.layout.NodeUtils;

public abstract class FocusPropertiesUtils {
    public static final void registerFocusProperties(FocusPropertiesNode focusPropertiesNode) {
        NodeUtils.requireOwner(focusPropertiesNode).getFocusOwner().registerFocusProperties(focusPropertiesNode);
    }
}
