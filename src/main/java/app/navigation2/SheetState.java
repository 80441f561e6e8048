package app.navigation2;

import bi.a_2;
import bi.b_2;

public enum SheetState {
    EXPANDED, COLLAPSED, HIDDEN;

    /**
     * Built once at class load from values(), which lists the constants in declaration order.
     */
    private static final a_2 entries = b_2.a(values());
}
