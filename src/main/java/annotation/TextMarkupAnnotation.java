/*
 * Stores markup areas only as quadrilaterals on the native annotation. setRects rejects a null
 * list or null element and turns each rectangle into a four-corner quad. getRects rebuilds
 * rectangles from each quad's x and y values. No rectangle list is kept on the Java side, so every
 * read goes through the native annotation.
 */
package annotation;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.cd_2;
import com.pspdfkit.internal.ik_2;
import com.pspdfkit.internal.lf_2;
import com.pspdfkit.internal.q1_2;
import com.pspdfkit.internal.rk_2;

import java.util.ArrayList;
import java.util.List;

public abstract class TextMarkupAnnotation extends BaseAnnotation {

    /**
     * Set the rectangles of the annotation.
     *
     * <p>The rectangles are used to build the quadrilaterals of the annotation.</p>
     *
     * <p>Each call to this method overrides a previous value.</p>
     *
     * @param rects The rectangles to use for the annotation.
     */
    public void setRects(@NonNull final List<RectF> rects) {
        ik_2.a(rects, "rects", "Annotation rectangles may not be null.");
        for (RectF r : rects) {
            ik_2.a(r, "rects", "Annotation rectangles may not contain a null element");
        }
        cd_2 ann = getNativeAnnotation();
        ik_2.a((Object) rects, "rects");
        List<rk_2> quads = new ArrayList<>(rects.size());
        for (RectF r: rects) {
            ik_2.a(r, "rect");
            // Corners go in as x,y pairs a to h: top-left, top-right, bottom-left, bottom-right.
            // For example, rect (10,20,30,40) becomes quad (10,20, 30,20, 10,40, 30,40).
            quads.add(new rk_2(r.left, r.top,
                    r.right, r.top,
                    r.left, r.bottom,
                    r.right, r.bottom));
        }
        ann.setQuadrilaterals(quads);
    }

    @Override
    public boolean shouldUseBoundingBox(){
        return false;
    }

    public List<RectF> getRects() {
        List<rk_2> quads = this.getNativeAnnotation().getQuadrilaterals();
        // A missing quadrilateral list yields an empty list rather than null.
        if (quads == null) {
            return new ArrayList<>();
        } else {
            ik_2.a((Object) quads, "quads");
            ArrayList arrayList = new ArrayList(quads.size());

            for(int index = 0; index < quads.size(); ++index) {
                rk_2 quad = quads.get(index);
                ik_2.a(quad, "quad");
                // Left and right are derived from the four x values (a, c, e, g), and top and
                // bottom from the four y values (b, d, f, h).
                RectF rectF = new RectF(lf_2.b(quad.a, quad.c, quad.e, quad.g), lf_2.a(new float[]{quad.b, quad.d, quad.f, quad.h}), lf_2.a(new float[]{quad.a, quad.c, quad.e, quad.g}), lf_2.b(quad.b, quad.d, quad.f, quad.h));
                arrayList.add(rectF);
            }

            return arrayList;
        }
    }

    TextMarkupAnnotation(int type) {
        super(type);
    }

    TextMarkupAnnotation(q1_2 dictionary, boolean isJSON) {
        super(dictionary, isJSON);
    }
}
