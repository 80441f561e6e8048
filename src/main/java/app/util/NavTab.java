package app.util;

public enum NavTab {
    /**
     * Ordinals follow this declaration order, so reordering changes them.
     */
    SYNC, LOCK, FLOW, LOGIN, NAVI;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
