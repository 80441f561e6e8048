// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.tm), the SDK not being
// served here: the size of line endings. An ending is drawn at a line's point, three line widths
// across, pointing away from the line's next point.
package com.pspdfkit.internal;

import android.graphics.PointF;
import android.graphics.RectF;

import annotation.BaseAnnotation;
import annotation.LineEndType;

public final class tm {

    private tm() {
    }

    /** The width that the annotation's line is drawn with, at least one point. */
    public static float a(BaseAnnotation annotation) {
        return Math.max(annotation.getBorderWidth(), 1f);
    }

    /** The area that the ending at point, on the line towards next, covers. */
    public static RectF a(PointF point, PointF next, LineEndType type, float lineWidth) {
        if (type == LineEndType.NONE) {
            return new RectF(point.x, point.y, point.x, point.y);
        }
        float half = 1.5f * Math.max(lineWidth, 1f);
        float dx = point.x - next.x;
        float dy = point.y - next.y;
        float length = (float) Math.hypot(dx, dy);
        float ux = length > 0 ? dx / length : 0f;
        float uy = length > 0 ? dy / length : 0f;
        RectF rect = new RectF(point.x - half, point.y - half, point.x + half, point.y + half);
        // An ending reaches one half size beyond the point, along the line.
        rect.union(point.x + ux * half * 2, point.y + uy * half * 2);
        return rect;
    }
}
