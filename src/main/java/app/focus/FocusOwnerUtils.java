/*
 * Finds the focus owner of a FocusTargetNode's layout tree, then either returns that owner's
 * FocusTransactionManager or passes the node to the owner.
 */
package app.focus;

import androidx.compose.ui.focus.FocusTargetNode;

import ui.layout.LayoutNode;
import ui.layout.NodeCoordinator;
import ui.layout.NodeUtils;
import ui.layout.Owner;

public abstract class FocusOwnerUtils {
    private static final FocusTransactionManager findFocusTransactionManager(FocusTargetNode focusTargetNode) {
        LayoutNode layoutNode;
        NodeCoordinator coordinator = focusTargetNode.getNode().k1();
        // Any link from coordinator to layout node to owner to focus owner may be absent, and any
        // gap yields null, so callers must handle a missing manager; getFocusManagerOf instead
        // goes through NodeUtils.requireOwner.
        if (coordinator == null || (layoutNode = coordinator.getLayoutNode()) == null) {
            return null;
        }
        Owner owner = layoutNode.getOwner();
        FocusOwner focusOwner = owner == null ? null : owner.getFocusOwner();
        if (focusOwner == null) {
            return null;
        }
        return focusOwner.getFocusManager();
    }

    public static final FocusTransactionManager getFocusManagerOf(FocusTargetNode focusTargetNode) {
        return NodeUtils.requireOwner(focusTargetNode).getFocusOwner().getFocusManager();
    }

    public static final FocusTransactionManager getFocusTransactionManager(FocusTargetNode focusTargetNode) {
        return findFocusTransactionManager(focusTargetNode);
    }

    public static final void removeFocusTarget(FocusTargetNode focusTargetNode) {
        NodeUtils.requireOwner(focusTargetNode).getFocusOwner().onFocusTargetAttached(focusTargetNode);
    }
}
