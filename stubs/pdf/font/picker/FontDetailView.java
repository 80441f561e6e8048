// Stand-in for the PDF SDK's font list, in the package of the decompiled font picker of the tree
// (font.picker.FontDetailView); the SDK is not served here. Each font is shown in its own typeface,
// the selected one marked; a tap picks it.
package font.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import font.model.Font;

class FontDetailView extends ScrollView {

    interface OnFontPickedListener {
        void onFontPicked(Font font);
    }

    private final List<TextView> rows = new ArrayList<>();

    FontDetailView(Context context, List fonts, Font selected, OnFontPickedListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (Object item : fonts) {
            Font font = (Font) item;
            TextView row = new TextView(context);
            row.setPadding(padding, padding, padding, padding);
            row.setText(font.getName());
            row.setTypeface(font.getTypeface() != null ? font.getTypeface() : Typeface.DEFAULT);
            row.setSelected(font == selected);
            row.setOnClickListener(v -> {
                for (TextView other : rows) {
                    other.setSelected(other == v);
                }
                listener.onFontPicked(font);
            });
            rows.add(row);
            list.addView(row);
        }
        addView(list);
    }
}
