package app.view.ext;

import kotlin.enums.EnumEntries;
import enums.EnumEntriesFactory;

public enum FontStyle {
    DEFAULT,
    BOLD;

    /**
     * Built once from values(), so entries keep declaration order: DEFAULT, BOLD.
     */
    private static final EnumEntries entries = EnumEntriesFactory.create(values());
}
