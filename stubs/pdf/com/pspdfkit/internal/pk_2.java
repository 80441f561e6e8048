// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.pk_2), the SDK not being
// served here: the look of the property inspector, taken from the context's theme: the colour of its
// text and icons (a) and the height of one of its rows (c).
package com.pspdfkit.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public final class pk_2 {

    private final int color;
    private final int rowHeight;

    private pk_2(int color, int rowHeight) {
        this.color = color;
        this.rowHeight = rowHeight;
    }

    public static pk_2 a(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary, android.R.attr.listPreferredItemHeight});
        try {
            int color = attributes.getColor(0, Color.BLACK);
            int height = attributes.getDimensionPixelSize(1, (int) (48 * context.getResources().getDisplayMetrics().density));
            return new pk_2(color, height);
        } finally {
            attributes.recycle();
        }
    }

    public int a() {
        return color;
    }

    public int c() {
        return rowHeight;
    }
}
