// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.wp), the SDK not being
// served here: matrices between rectangles and the points they move.
package com.pspdfkit.internal;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public final class wp {

    private wp() {
    }

    /** The matrix that maps the source rectangle onto the target one. */
    public static Matrix a(RectF source, RectF target) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, target, Matrix.ScaleToFit.FILL);
        return matrix;
    }

    public static void a(PointF point, Matrix matrix) {
        float[] xy = {point.x, point.y};
        matrix.mapPoints(xy);
        point.set(xy[0], xy[1]);
    }

    public static void a(List<PointF> points, Matrix matrix) {
        for (PointF point : points) {
            a(point, matrix);
        }
    }

    /** Whether the value can scale: a finite number other than zero. */
    public static boolean a(float value) {
        return !Float.isNaN(value) && !Float.isInfinite(value) && value != 0f;
    }
}
