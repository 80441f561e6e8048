// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.ul_2), the SDK not being
// served here: a() names resource ids, for messages.
package com.pspdfkit.internal;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public final class ul_2 {

    private ul_2() {
    }

    public static String a(List<?> ids, Context context) {
        List<String> names = new ArrayList<>();
        for (Object id : ids) {
            try {
                names.add(context.getResources().getResourceEntryName((Integer) id));
            } catch (Resources.NotFoundException e) {
                names.add(String.valueOf(id));
            }
        }
        return names.toString();
    }
}
