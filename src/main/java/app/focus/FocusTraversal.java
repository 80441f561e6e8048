/*
 * Walks the modifier node tree for focus work, choosing nodes by bits from NodeKind.mask(4096) for
 * visitors and NodeKind.mask(1024) for targets. invalidateAncestors goes upward from a target
 * through its own layout node's chain and then each parent's, and gives every FocusStateVisitor it
 * meets the state found below that visitor. It stops at the first other focus target.
 * findActiveFocusState searches from a visitor downward, first along its own chain and then
 * depth-first over its children, and returns the first target that is not Inactive.
 */
package app.focus;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.NodeChain;

import androidx.compose.runtime.collection.MutableVector;
import ui.layout.LayoutNode;
import ui.layout.NodeKind;
import ui.layout.NodeUtils;

public abstract class FocusTraversal {
    public static final void clearFocusState(FocusStateVisitor focusStateVisitor) {
        NodeUtils.requireOwner(focusStateVisitor).getFocusOwner().registerFocusStateListener(focusStateVisitor);
    }

    // Notifies the focus state visitors above the target, stopping at the next focus target.
    public static final void invalidateAncestors(FocusTargetNode node) {
        int visitorMask = NodeKind.mask(4096);
        int targetMask = NodeKind.mask(1024);
        Modifier.Node self = node.getNode();
        // Combining both bits lets one test catch a node that is either a visitor or a target.
        int mask = visitorMask | targetMask;
        if (!node.getNode().s1()) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        Modifier.Node current = node.getNode();
        LayoutNode layoutNode = NodeUtils.requireLayoutNode(node);
        while (layoutNode != null) {
            // When this chain's bits share nothing with the combined mask, none of its nodes are
            // visited and the walk moves straight to the parent layout node.
            if ((layoutNode.getNodes().k().i1() & mask) != 0) {
                for (; current != null; current = current.p1()) {
                    if ((current.n1() & mask) != 0) {
                        // The starting node is skipped so its own target bit does not end the
                        // walk; any other target ends the whole method, so visitors above it are
                        // not notified.
                        if (current != self && (current.n1() & targetMask) != 0) {
                            return;
                        }
                        if ((current.n1() & visitorMask) != 0) {
                            for (Modifier.Node candidate = current; candidate != null; candidate = NodeUtils.pop(null)) {
                                if (candidate instanceof FocusStateVisitor) {
                                    FocusStateVisitor visitor = (FocusStateVisitor) candidate;
                                    // Each visitor gets the state searched from its own position,
                                    // so two visitors may receive different states.
                                    visitor.onFocusStateChanged(findActiveFocusState(visitor));
                                } else {
                                    candidate.n1();
                                }
                            }
                        }
                    }
                }
            }
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                NodeChain nodes = layoutNode.getNodes();
                if (nodes != null) {
                    // Scanning resumes at the o() node of the parent's chain; the outer loop ends
                    // once getParent returns null.
                    current = nodes.o();
                    continue;
                }
            }
            current = null;
        }
    }

    // Returns the first active, active-parent or captured focus target found from the visitor downwards.
    public static final FocusStateType findActiveFocusState(FocusStateVisitor visitor) {
        int mask = NodeKind.mask(1024);
        // The first pass starts at the visitor's own node; an Inactive target is skipped so the
        // search goes on.
        for (Modifier.Node current = visitor.getNode(); current != null; current = NodeUtils.pop(null)) {
            if (current instanceof FocusTargetNode) {
                FocusState state = ((FocusTargetNode) current).R1();
                switch (state) {
                    case Active:
                    case ActiveParent:
                    case Captured:
                        return state;
                    default:
                        break;
                }
            } else {
                current.n1();
            }
        }
        // This attachment check guards only the child search; the first pass has already run.
        if (!visitor.getNode().s1()) {
            throw new IllegalStateException("visitChildren called on an unattached node");
        }
        MutableVector branches = new MutableVector(new Modifier.Node[16], 0);
        Modifier.Node child = visitor.getNode().j1();
        if (child == null) {
            NodeUtils.addChildren(branches, visitor.getNode());
        } else {
            branches.add(child);
        }
        while (branches.isNotEmpty()) {
            // Removing the last element makes the search last-in first-out, that is, depth-first.
            Modifier.Node branch = (Modifier.Node) branches.removeAt(branches.getSize() - 1);
            // A branch whose i1() bits lack the target mask is not scanned; its children are
            // pushed instead.
            if ((branch.i1() & mask) == 0) {
                NodeUtils.addChildren(branches, branch);
                continue;
            }
            for (; branch != null; branch = branch.j1()) {
                if ((branch.n1() & mask) != 0) {
                    for (; branch != null; branch = NodeUtils.pop(null)) {
                        if (branch instanceof FocusTargetNode) {
                            FocusState state = ((FocusTargetNode) branch).R1();
                            switch (state) {
                                case Active:
                                case ActiveParent:
                                case Captured:
                                    return state;
                                default:
                                    break;
                            }
                        } else {
                            branch.n1();
                        }
                    }
                    // After one matching run, the rest of this branch and its children are not
                    // searched.
                    break;
                }
            }
        }
        // Example: a subtree holding only Inactive targets empties the stack and ends here, while
        // a Captured target met before an Active one is the one returned.
        return FocusState.Inactive;
    }
}
