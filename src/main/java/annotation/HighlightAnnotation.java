package annotation;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.q1_2;

import java.util.List;

/**
 * Highlight over a text area given as rectangles.
 */
public class HighlightAnnotation extends TextMarkupAnnotation {

    /**
     * Creates a new highlight annotation with the given rectangles on the given page.
     *
     * @param pageIndex Zero indexed page, where the annotation will be located.
     * @param rects Rectangles describing the highlighted area.
     */
    public HighlightAnnotation(int pageIndex, @NonNull final List<RectF> rects) {
        super(pageIndex);
        // Rectangles are applied right after the page index, so the highlight is never created
        // without its area.
        setRects(rects);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.HIGHLIGHT;
    }

    /**
     * Constructs a highlight annotation from the given JSON object.
     *
     * @param json Valid JSON object.
     */
    public HighlightAnnotation(q1_2 json, boolean readyForUse) {
        super(json, readyForUse);
    }
}
