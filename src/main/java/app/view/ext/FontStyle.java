/*
 * Two font styles, DEFAULT and BOLD, with their entries list built once.
 */
package app.view.ext;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FontStyle {
    DEFAULT,
    BOLD;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
