package app.ui.layout;

/**
 * Read-only accessors only; no method here changes state.
 */
public interface LayoutInfo {

    public boolean isAttached();

    public L0.t_2 getLayoutDirection();

    public r0.q_2 getCoordinates();
}
