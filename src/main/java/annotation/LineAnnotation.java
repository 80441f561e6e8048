package annotation;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.pspdfkit.internal.ik_2;
import com.pspdfkit.internal.q1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Straight line stored as one inner list of two points, start first, inside an outer list.
 */
public class LineAnnotation extends LinePathAnnotation {

    /**
     * Creates a new empty line annotation from the given properties.
     *
     * @param pageIndex Zero indexed page, where the annotation will be located.
     * @param startPoint Start point of the annotation.
     * @param endPoint End point of the annotation.
     */
    public LineAnnotation(int pageIndex, @NonNull PointF startPoint, @NonNull PointF endPoint) {
        super(pageIndex);
        ik_2.a(startPoint, "point1");
        ik_2.a(endPoint, "point2");
        // createPointLists keeps the caller's PointF objects, not copies.
        props.a(100, createPointLists(startPoint, endPoint));
    }

    @Override
    BaseAnnotation copy() {
        // The copy is built from the native annotation's properties rather than from props.
        LineAnnotation copy = new LineAnnotation(new q1_2(getNativeAnnotation().getProperties()), true);
        copy.getNativeAnnotation().prepareForCopy();
        return copy;
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.LINE;
    }

    /**
     * Constructs a line annotation from the given JSON object.
     *
     * @param json Valid JSON object.
     */
    public LineAnnotation(q1_2 json, boolean readyForUse) {
        super(json, readyForUse);
    }

    @NonNull
    @Override
    public Pair<LineEndType, LineEndType> getLineEnds() {
        return super.getLineEnds();
    }

    @Override
    public void setLineEnds(@NonNull LineEndType lineEnd1, @NonNull LineEndType lineEnd2) {
        super.setLineEnds(lineEnd1, lineEnd2);
    }

    /**
     * Returns a line start and end points of this line annotation.
     *
     * @return {@link Pair} pair of start (first) and end (second) points.
     */
    @NonNull
    public Pair<PointF, PointF> getLinePoints() {
        final List<List<PointF>> pointLists = props.a(100, ArrayList.class);
        // No lists, or a first list with fewer than two points, gives two points at (0, 0) rather
        // than null.
        if (pointLists == null || pointLists.size() == 0) {
            return new Pair<>(new PointF(), new PointF());
        }

        final List<PointF> pointList = pointLists.get(0);
        if (pointList.size() < 2) {
            return new Pair<>(new PointF(), new PointF());
        }

        // Returns new PointF copies, so callers can change them without touching the stored
        // points.
        return new Pair<>(new PointF(pointList.get(0).x, pointList.get(0).y),
                new PointF(pointList.get(1).x, pointList.get(1).y));
    }

    /**
     * Sets line start and end points.
     *
     * <p>Each call to this method overrides a previous value.</p>
     *
     * @param point1 Line start point.
     * @param point2 Line end point.
     */
    public void setLinePoints(@NonNull PointF point1, @NonNull PointF point2) {
        ik_2.a(point1, "point1", "Points may not be null.");
        ik_2.a(point2, "point2", "Points may not be null.");
        final List<List<PointF>> pointLists = createPointLists(point1, point2);
        props.a(100, pointLists);

        // Synchronize to the native annotation immediately.
        getNativeAnnotation().synchronizeToNativeObjectIfAttached(true, true);
    }

    @NonNull
    static List<List<PointF>> createPointLists(@NonNull PointF point1, @NonNull PointF point2) {
        // The outer list always holds exactly one inner list of two points.
        final List<List<PointF>> pointLists = new ArrayList<>(1);
        final List<PointF> pointList = new ArrayList<>(2);
        pointList.add(point1);
        pointList.add(point2);
        pointLists.add(pointList);

        return pointLists;
    }

    @Override
    List<PointF> getPoints() {
        final Pair<PointF, PointF> points = getLinePoints();
        // Always exactly two entries, so getMinimumSize never falls back to the default size for a
        // line. Arrays.asList gives a fixed-size list, and adding to it throws.
        return Arrays.asList(points.first, points.second);
    }
}
