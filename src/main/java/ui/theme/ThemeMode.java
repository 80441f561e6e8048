package ui.theme;

import kotlin.enums.EnumEntries;
import enums.EnumEntriesFactory;

public enum ThemeMode {
    LIGHT,

    DARK;

    /**
     * Built from values(), which lists constants in declaration order, LIGHT then DARK.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());
}
