/*
 * Two theme modes, with a Kotlin enum-entries list built from values().
 */
package ui.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {
    LIGHT,

    DARK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
