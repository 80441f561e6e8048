// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.views.inspector.views.a_2),
// the SDK not being served here: an inspector row with a title and a choice of pictured items (b_2),
// the selected one marked; picking one calls onItemPicked with the item's value.
package com.pspdfkit.internal.views.inspector.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 extends LinearLayout {

    /** One item: its picture and its value. */
    public static class b_2 {
        final Drawable drawable;
        final Object value;

        public b_2(Drawable drawable, Object value) {
            this.drawable = drawable;
            this.value = value;
        }
    }

    private final List<ImageView> itemViews = new ArrayList<>();

    public a_2(Context context, String title, List items, Object selected) {
        super(context);
        setOrientation(VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        addView(titleView);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        for (Object entry : items) {
            b_2 item = (b_2) entry;
            ImageView view = new ImageView(context);
            view.setImageDrawable(item.drawable);
            view.setSelected(item.value == selected || (item.value != null && item.value.equals(selected)));
            view.setOnClickListener(v -> {
                for (ImageView other : itemViews) {
                    other.setSelected(other == v);
                }
                onItemPicked(item.value);
            });
            itemViews.add(view);
            row.addView(view);
        }
        addView(row);
    }

    protected abstract void onItemPicked(Object value);
}
