/*
 * Provides the default read lookup for modifier locals. Starting from the node above this one, it
 * walks ancestor nodes and then the nodes of each parent layout node, and returns the value from
 * the first ModifierLocalNode whose local map matches the requested key. If none matches, it
 * returns what the key's defaultFactory produces. getLocalMap defaults to the shared
 * EmptyModifierLocalMap, and implementers override it to supply values.
 */
package modifierlocal;

import ui.layout.DelegatableNode;
import ui.layout.LayoutNode;
import ui.layout.NodeChainKt;
import ui.layout.NodeKind;

public interface ModifierLocalNode extends ModifierLocalReader, DelegatableNode {
    default ModifierLocalMap getLocalMap() {
        return EmptyModifierLocalMap.INSTANCE;
    }

    @Override
    default Object read(ModifierLocal modifierLocal) {
        // read throws IllegalArgumentException whenever getNode().s1() is false, before any
        // walking starts.
        if (!getNode().s1()) {
            throw new IllegalArgumentException("ModifierLocal accessed from an unattached node");
        }
        // The same mask is tested against each layout node's aggregate bits and each node's bits,
        // so nodes without the bit are passed over.
        int mask = NodeKind.of(32);
        if (!getNode().s1()) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        // Walks up through the ancestors until a node provides the requested local.
        androidx.compose.ui.Modifier.Node node = getNode().p1();
        LayoutNode layoutNode = NodeChainKt.requireLayoutNode(this);
        while (layoutNode != null) {
            // A layout node's own nodes are scanned only when getNodes().k().i1() has the mask bit
            // set; otherwise the walk moves straight to the parent.
            if ((layoutNode.getNodes().k().i1() & mask) != 0) {
                for (; node != null; node = node.p1()) {
                    if ((node.n1() & mask) != 0) {
                        for (androidx.compose.ui.Modifier.Node current = node; current != null; current = NodeChainKt.nextNode(null)) {
                            if (current instanceof ModifierLocalNode) {
                                ModifierLocalNode modifierLocalNode = (ModifierLocalNode) current;
                                if (modifierLocalNode.getLocalMap().matches(modifierLocal)) {
                                    return modifierLocalNode.getLocalMap().getValue(modifierLocal);
                                }
                            } else {
                                current.n1();
                            }
                        }
                    }
                }
            }
            // After moving to the parent layout node, scanning restarts from that node's
            // nodes.o(). With no parent, or no nodes, node becomes null, and the loop ends once
            // layoutNode is null.
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                androidx.compose.ui.node.a_2 nodes = layoutNode.getNodes();
                if (nodes != null) {
                    node = nodes.o();
                    continue;
                }
            }
            node = null;
        }
        // Reached only when no ancestor's map matched, so the key's default factory supplies the
        // value.
        return modifierLocal.defaultFactory().invoke();
    }
}
