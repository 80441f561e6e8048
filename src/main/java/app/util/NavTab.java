package app.util;

public enum NavTab {
    /**
     * Ordinals follow this declaration order, so reordering changes them.
     */
    SYNC, LOCK, FLOW, LOGIN, NAVI;

    private static final bi.a_2 entries = bi.b_2.a(values());
}
