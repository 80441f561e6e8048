/*
 * Adapts a ui.layout.N_2 to app.ui.layout.T_2.a_2 by answering c() with the node's layout
 * direction and d() with its w0() value.
 */
package app.ui.layout;

final class NodeLayoutProvider extends app.ui.layout.T_2.a_2 {
    private final ui.layout.N_2 node;

    public NodeLayoutProvider(ui.layout.N_2 node) {
        this.node = node;
    }

    @Override
    protected L0.t_2 c() {
        return node.getLayoutDirection();
    }

    @Override
    protected int d() {
        return node.w0();
    }
}
