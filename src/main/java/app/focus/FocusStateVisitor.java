/*
 * Node handed a focus state by FocusTraversal.invalidateAncestors.
 */
package app.focus;

import ui.layout.Node;

public interface FocusStateVisitor extends Node {
    void onFocusStateChanged(FocusStateType state);
}
