/*
 * Builds a picker of LineEndType choices, each shown as a drawn preview, and passes the picked
 * value to an optional listener. The boolean decides which end of each preview carries the type,
 * while the other end gets NONE.
 */
package font.picker;

import annotation.LineEndType;

import android.content.Context;
import android.util.TypedValue;

import com.pspdfkit.internal.ne_2;
import com.pspdfkit.internal.pk_2;
import com.pspdfkit.internal.views.inspector.views.a_2;

import java.util.ArrayList;
import java.util.List;

public class FontStyleView extends a_2 {
    OnStyleSelectedListener listener;

    public interface OnStyleSelectedListener {
        void onPicked(FontStyleView fontStyleView, LineEndType lineEndType);
    }

    public FontStyleView(Context context, String str, List list, LineEndType lineEndType, boolean z, OnStyleSelectedListener onStyleSelectedListener) {
        super(context, str, createItems(context, list, z), lineEndType);
        this.listener = onStyleSelectedListener;
    }

    private static List createItems(Context context, List list, boolean z) {
        ArrayList arrayList = new ArrayList();
        pk_2 pk_2Var = pk_2.a(context);
        // Unit 1 is dip, so 2dp becomes pixels, truncated to int. At density 1.5 that gives 3.0,
        // so 3, and at density 2 it gives 4.
        int iApplyDimension = (int) TypedValue.applyDimension(1, 2.0f, context.getResources().getDisplayMetrics());
        int color = pk_2Var.a();
        for (LineEndType lineEndType : (List<LineEndType>) list) {
            // With z true the type is the first end argument and NONE the second. With z false
            // they swap, so each preview shows the type at one end only.
            ne_2 ne_2Var = new ne_2(context, color, (float) iApplyDimension, PreviewStyle.DEFAULT, z ? lineEndType : LineEndType.NONE, z ? LineEndType.NONE : lineEndType);
            arrayList.add(new a_2.b_2(ne_2Var, lineEndType));
        }
        return arrayList;
    }

    protected void notifyPicked(LineEndType lineEndType) {
        OnStyleSelectedListener onStyleSelectedListener = this.listener;
        if (onStyleSelectedListener != null) {
            onStyleSelectedListener.onPicked(this, lineEndType);
        }
    }

    @Override
    protected void onItemPicked(Object obj) {
        // The cast holds because createItems pairs each preview with its LineEndType.
        notifyPicked((LineEndType) obj);
    }
}
