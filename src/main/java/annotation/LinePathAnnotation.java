package annotation;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.pspdfkit.internal.ik_2;
import com.pspdfkit.internal.q1_2;
import com.pspdfkit.internal.tm;
import com.pspdfkit.internal.wp;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for annotations whose shape is a list of points with optional start and end line endings.
 * Line width is read and written through the border width.
 */
public abstract class LinePathAnnotation extends MembersSyncTaskFactory {

    /** Default size to use for annotations when no other size can be determined. */
    private static final Size DEFAULT_SIZE = new Size(128, 128);

    /**
     * Type of {@link LineEndType} line ending to use for this annotation.
     *
     * @return A pair of start/end line end types.
     */
    @NonNull
    protected Pair<LineEndType, LineEndType> getLineEnds() {
        List<LineEndType> lineEnds = props.a(102, ArrayList.class);
        // A missing or empty list means no ending at either end. A one-entry list sets only the
        // start, and entries past the second are ignored.
        if (lineEnds == null || lineEnds.size() == 0) {
            return new Pair<>(LineEndType.NONE, LineEndType.NONE);
        }
        LineEndType start = lineEnds.get(0);
        LineEndType end = lineEnds.size() > 1 ? lineEnds.get(1) : LineEndType.NONE;
        return new Pair<>(start, end);
    }

    public float getLineWidth() {
        return getBorderWidth();
    }

    /**
     * Changes the {@link LineEndType} line ending to use for this annotation.
     *
     * @param lineEnd1 The new type to use for the starting point of the path.
     * @param lineEnd2 The new type to use for the ending point of the path.
     */
    protected void setLineEnds(@NonNull LineEndType lineEnd1, @NonNull LineEndType lineEnd2) {
        ik_2.a(lineEnd1, "lineEnd1", "Line ends may not be null.");
        ik_2.a(lineEnd1, "lineEnd2", "Line ends may not be null.");

        // Always stored as two entries, start first, so getLineEnds reads both ends back in the
        // same order.
        final List<LineEndType> ends = new ArrayList<>(2);
        ends.add(lineEnd1);
        ends.add(lineEnd2);
        props.a(102, ends);
        getNativeAnnotation().synchronizeToNativeObjectIfAttached();
    }

    public void setLineWidth(float value) {
        setBorderWidth(value);
    }

    /** @see BaseAnnotation#getMinimumSize() */
    @NonNull
    @Override
    public Size getMinimumSize() {
        final Pair<LineEndType, LineEndType> ends = getLineEnds();

        final List<PointF> points = getPoints();
        // Fewer than two points leave no segment to measure a line ending from, so the 128 x 128
        // default is returned.
        if (points == null || points.size() < 2) {
            return DEFAULT_SIZE;
        }

        // Calculate the minimal width and height of the annotation by factoring in some variables
        // that determine the size of line ends, and calculating the geometry of the annotations.
        final float lineLengthFactor = tm.a(this) / 2f;
        // Neither minimum drops below 128. For example, a factor of 50 gives max(128, 150) = 150
        // for each side.
        float minWidth = Math.max(DEFAULT_SIZE.width, lineLengthFactor * 3f);
        float minHeight = Math.max(DEFAULT_SIZE.height, lineLengthFactor * 3f);
        final float lineWidth = getLineWidth();

        if (ends.first != LineEndType.NONE) {
            RectF lineEndsRect = tm.a(points.get(0), points.get(1), ends.first, lineWidth);
            // sort() swaps edges so that left <= right and top <= bottom, keeping width() and
            // height() non-negative whichever way the segment points.
            lineEndsRect.sort();
            minWidth = Math.max(minWidth, lineEndsRect.width());
            minHeight = Math.max(minHeight, lineEndsRect.height());
        }

        if (ends.second != LineEndType.NONE) {
            // The end ending is measured from the last point back towards the one before it,
            // mirroring the start, which uses the first and second points.
            RectF lineEndsRect = tm.a(
                    points.get(points.size() - 1), points.get(points.size() - 2), ends.second, lineWidth);
            lineEndsRect.sort();
            minWidth = Math.max(minWidth, lineEndsRect.width());
            minHeight = Math.max(minHeight, lineEndsRect.height());
        }

        return new Size(minWidth, minHeight);
    }

    /**
     * @see BaseAnnotation#transformRects(RectF, RectF)
     */
    @Override
    public void transformRects(@NonNull RectF sourceRect, @NonNull RectF targetRect) {
        super.transformRects(sourceRect, targetRect);

        // Adjust the source and target rectangles by half the line width while calculating the
        // matrix that transforms the points of the path, then restore them.
        final float borderWidth = tm.a(this) / 2.0f;
        // Each edge moves by borderWidth only while the matrix is built. The reverse insets below
        // restore the caller's rects exactly.
        sourceRect.inset(borderWidth, -borderWidth);
        targetRect.inset(borderWidth, -borderWidth);
        final Matrix matrix = wp.a(sourceRect, targetRect);
        sourceRect.inset(-borderWidth, borderWidth);
        targetRect.inset(-borderWidth, borderWidth);

        // An identity mapping would leave every point where it is, so the copy and the native
        // update are skipped.
        if (matrix.isIdentity()) {
            return;
        }

        final List<PointF> lines = getPoints();
        if (lines != null && !lines.isEmpty()) {
            // Creating a deep copy of the ArrayList and all PointFs.
            final List<PointF> tempLines = new ArrayList<>(lines.size());
            for (PointF point : lines) {
                tempLines.add(new PointF(point.x, point.y));
            }
            wp.a(tempLines, matrix);
            getNativeAnnotation().setPointsWithoutCoreSync(tempLines);
        }
    }

    /**
     * @return The points of the path, or an empty list if none are set.
     */
    @NonNull
    List<PointF> getPoints() {
        final List<PointF> points = props.a(103, List.class);
        // A missing value yields a fresh empty list, and adding to that list stores nothing.
        return points != null ? points : new ArrayList<PointF>();
    }

    LinePathAnnotation(q1_2 json, boolean json2) {
        super(json, json2);
    }

    LinePathAnnotation(int type) {
        super(type);
    }
}
