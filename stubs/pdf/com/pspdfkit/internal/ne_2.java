// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.ne_2), the SDK not being
// served here: the picture of a line with its start and end endings, as the inspector offers them.
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import annotation.LineEndType;
import font.picker.PreviewStyle;

public class ne_2 extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LineEndType start;
    private final LineEndType end;
    private final int size;

    public ne_2(Context context, int color, float lineWidth, PreviewStyle style, LineEndType start, LineEndType end) {
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        this.start = start;
        this.end = end;
        this.size = (int) (32 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float y = bounds.exactCenterY();
        float half = Math.max(paint.getStrokeWidth() * 3f, bounds.height() / 6f);
        float left = bounds.left + half;
        float right = bounds.right - half;
        canvas.drawLine(left, y, right, y, paint);
        drawEnding(canvas, start, left, y, -1, half);
        drawEnding(canvas, end, right, y, 1, half);
    }

    /** Draws the ending at (x, y) on a horizontal line that it points away from (direction ±1). */
    private void drawEnding(Canvas canvas, LineEndType type, float x, float y, int direction, float half) {
        switch (type) {
            case NONE:
                return;
            case CIRCLE:
                canvas.drawCircle(x, y, half / 2f, paint);
                return;
            case SQUARE:
                canvas.drawRect(x - half / 2f, y - half / 2f, x + half / 2f, y + half / 2f, paint);
                return;
            case DIAMOND: {
                Path path = new Path();
                path.moveTo(x - half / 2f, y);
                path.lineTo(x, y - half / 2f);
                path.lineTo(x + half / 2f, y);
                path.lineTo(x, y + half / 2f);
                path.close();
                canvas.drawPath(path, paint);
                return;
            }
            case BUTT:
                canvas.drawLine(x, y - half / 2f, x, y + half / 2f, paint);
                return;
            default: {
                // Arrows and the other endings: two strokes back from the point.
                Path path = new Path();
                path.moveTo(x - direction * half, y - half / 2f);
                path.lineTo(x, y);
                path.lineTo(x - direction * half, y + half / 2f);
                if (type == LineEndType.CLOSED_ARROW) {
                    path.close();
                }
                canvas.drawPath(path, paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
