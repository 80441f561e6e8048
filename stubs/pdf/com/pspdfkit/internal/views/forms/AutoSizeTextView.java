// Stand-in for an internal of the PDF SDK (com.pspdfkit.internal.views.forms.AutoSizeTextView), in
// the package of the decompiled TextFitInputFilter of the tree; the SDK is not served here. A text
// view of form fields whose text shrinks to fit: computeTextSize gives the largest text size, up to
// the view's own, at which a text fits its width (one line) or its height (several lines).
package com.pspdfkit.internal.views.forms;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSizeTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_PX = 4f;

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float computeTextSize(String text) {
        float size = getTextSize();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || text.isEmpty()) {
            return size;
        }
        TextPaint paint = new TextPaint(getPaint());
        while (size > MIN_TEXT_SIZE_PX) {
            paint.setTextSize(size);
            boolean fits;
            if (getMaxLines() == 1) {
                fits = paint.measureText(text) < width;
            } else {
                StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
                fits = height <= 0 || layout.getHeight() < height;
            }
            if (fits) {
                break;
            }
            size -= 1f;
        }
        return Math.max(size, MIN_TEXT_SIZE_PX);
    }
}
