/*
 * Three constants, with a Kotlin EnumEntries list built once from values() when the class
 * initializes.
 */
package app.navigation2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SheetState {
    EXPANDED, COLLAPSED, HIDDEN;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
